/*
 * Command-line flags of kdo dots, one for each action, all off until parsed.
 */
package br.com.solmerix.rio.kdo.dots;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class KdoDotsOptions {

  @Parameter(names = "--eclipse")
  boolean eclipse = false;
  
  @Parameter(names = "--git")
  boolean git = false;
  
  @Parameter(names = "--maven")
  boolean maven = false;

  public KdoDotsOptions() {
  }
  
  public void all() {
    // All three are turned on only when none is set, so --git alone stays git only.
    if (!eclipse && !git && !maven) {
      eclipse = true;
      git = true;
      maven = true;
    }
  }

}
