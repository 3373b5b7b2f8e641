/*
 * Entry point for the eto tool: builds a production-stage Guice injector from EtoModule, then
 * hands the command-line arguments to its Cli.
 */
package br.com.solmerix.rio.eto;

import br.com.solmerix.way.cli.Cli;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Stage;

public class Eto {

  public static void main(String[] args) {
    EtoModule module = new EtoModule(Stage.PRODUCTION);

    Injector injector = Guice.createInjector(module);

    Cli cli = injector.getInstance(Cli.class);
    cli.execute(args);
  }

}
