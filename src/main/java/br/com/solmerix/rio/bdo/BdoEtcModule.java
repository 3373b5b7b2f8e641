/*
 * Extends rio's etc module so the same RioDirs also yields a BdoDirs, bound as one fixed instance.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.rio.RioEtcModule;

import com.google.inject.Stage;

class BdoEtcModule extends RioEtcModule {

  public BdoEtcModule(Stage stage) {
    super(stage);
  }

  @Override
  protected void configureMore(RioDirs rioDirs) {
    BdoDirs bdoDirs = new BdoDirs(rioDirs);
    bind(BdoDirs.class).toInstance(bdoDirs);
  }

}
