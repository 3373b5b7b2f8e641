/*
 * Entry point for the kdo tool: builds a production Guice injector from KdoModule and runs its Cli
 * on the arguments.
 */
package br.com.solmerix.rio.kdo;

import br.com.solmerix.way.cli.Cli;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Stage;

public class Kdo {

  private Kdo() {}

  public static void main(String[] args) {
    KdoModule module = new KdoModule(Stage.PRODUCTION);

    Injector injector = Guice.createInjector(module);

    Cli cli = injector.getInstance(Cli.class);
    cli.execute(args);
  }

}
