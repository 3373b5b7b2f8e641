/*
 * Guice test module for bdo tests that installs BdoModule in the development stage and nothing
 * else.
 */
package br.com.solmerix.rio.bdo;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

public class BdoTestModule extends AbstractModule {

  @Override
  protected void configure() {
    install(new BdoModule(Stage.DEVELOPMENT));
  }

}
