/*
 * Holds the three JCommander flags that choose which dots targets to apply, and each flag defaults
 * to false.
 */
package br.com.solmerix.rio.kdo.dots;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class DotsOptions {

  @Parameter(names = "--eclipse")
  boolean eclipse = false;

  @Parameter(names = "--git")
  boolean git = false;

  @Parameter(names = "--maven")
  boolean maven = false;

  // when no target was chosen, every target is selected
  public void all() {
    // For example, --git alone leaves only git true, while no flags at all turns on all three
    // targets.
    if (!eclipse && !git && !maven) {
      this.eclipse = true;
      this.git = true;
      this.maven = true;
    }
  }

}
