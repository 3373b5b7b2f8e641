/*
 * Command module for the core package; its configure override registers no bindings.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.CommandModule;

public class CoreModule extends CommandModule {

  @Override
  protected void configure() {
  }

}
