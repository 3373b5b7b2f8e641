/*
 * Assembles the kdo bindings by installing the command-line module and the etc module, and passes
 * the Guice stage on to the etc module.
 */
package br.com.solmerix.rio.kdo;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

class KdoModule extends AbstractModule {

  private final Stage stage;

  public KdoModule(Stage stage) {
    this.stage = stage;
  }

  @Override
  protected void configure() {
    install(new KdoCliModule());
    install(new KdoEtcModule(stage));
  }

}
