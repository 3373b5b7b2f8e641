/*
 * Guice module for the interpreter's injector. It currently adds no bindings.
 */
package br.com.solmerix.rio.core.main;

import com.google.inject.AbstractModule;

class RioModule extends AbstractModule {

  @Override
  protected void configure() {}

}
