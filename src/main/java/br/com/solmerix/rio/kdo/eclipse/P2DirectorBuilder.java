/*
 * Staged fluent API in which at least one repository must be added before any unit. execute is
 * reachable only after at least one unit has been added.
 */
package br.com.solmerix.rio.kdo.eclipse;

public interface P2DirectorBuilder {
  
  interface RepositoryBuilder {
    
    RepositoryBuilder repository(String repo);
    InstallIUBuilder installIU(String iu);
    
  }
  
  interface InstallIUBuilder {
        
    InstallIUBuilder installIU(String iu);
    void execute();
    
  }

  RepositoryBuilder repository(String repo);
  
}
