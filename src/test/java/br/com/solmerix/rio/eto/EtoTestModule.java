/*
 * Guice module for tests that installs EtoModule in the development stage.
 */
package br.com.solmerix.rio.eto;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

public class EtoTestModule extends AbstractModule {

  @Override
  protected void configure() {
    install(new EtoModule(Stage.DEVELOPMENT));
  }

}
