/*
 * Extends the shared etc module so that, after the base directories are set up, a KdoDirs built
 * from them is bound as one instance.
 */
package br.com.solmerix.rio.kdo;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.rio.RioEtcModule;

import com.google.inject.Stage;

class KdoEtcModule extends RioEtcModule {

  public KdoEtcModule(Stage stage) {
    super(stage);
  }

  @Override
  protected void configureMore(RioDirs rioDirs) {
    KdoDirs kdoDirs = new KdoDirs(rioDirs);
    bind(KdoDirs.class).toInstance(kdoDirs);
  }

}
