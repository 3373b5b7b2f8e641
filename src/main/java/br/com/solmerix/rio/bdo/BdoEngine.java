/*
 * Database engines, each writing its own engine name into install options.
 */
package br.com.solmerix.rio.bdo;

public enum BdoEngine {

  MYSQL {
    @Override
    void set(BdoInstallOptions options) {
      options.engine = "mysql";
    }
  }

  ;

  abstract void set(BdoInstallOptions options);

}
