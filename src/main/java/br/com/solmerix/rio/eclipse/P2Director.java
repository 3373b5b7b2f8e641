/*
 * Typed stages of one director call: repository leads to a stage taking more repositories or an
 * IU, and installIU to one taking more IUs or execute, so execute needs at least one of each.
 */
package br.com.solmerix.rio.eclipse;

import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;

@RioType
public interface P2Director {
  
  @RioType
  public interface P2DirectorInstallIU {
    @RioMethod
    P2DirectorInstallIU installIU(String iu);
    @RioMethod
    void execute();
  }
  
  @RioType
  public interface P2DirectorRepository {
    @RioMethod
    P2DirectorRepository repository(String repo);
    @RioMethod
    P2DirectorInstallIU installIU(String iu);
  }

  @RioMethod
  P2DirectorRepository repository(String repo);
  
}
