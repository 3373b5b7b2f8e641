/*
 * Guice test module that installs RioModule in the development stage and adds no other bindings.
 */
package br.com.solmerix.rio;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

public class RioTestModule extends AbstractModule {

  @Override
  protected void configure() {
    install(new RioModule(Stage.DEVELOPMENT));
  }

}
