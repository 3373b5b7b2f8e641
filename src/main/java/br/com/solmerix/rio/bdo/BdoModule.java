/*
 * Combines the bdo command-line bindings with the etc bindings, and only the etc bindings receive
 * the Guice stage.
 */
package br.com.solmerix.rio.bdo;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

class BdoModule extends AbstractModule {

  private final Stage stage;

  public BdoModule(Stage stage) {
    this.stage = stage;
  }

  @Override
  protected void configure() {
    install(new BdoCliModule());
    install(new BdoEtcModule(stage));
  }

}
