package br.com.solmerix.rio.bdo;

import br.com.solmerix.way.cli.Cli;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Stage;

public class Bdo {

  public static void main(String[] args) {
    BdoModule module = new BdoModule(Stage.PRODUCTION);
    Injector injector = Guice.createInjector(module);

    Cli cli = injector.getInstance(Cli.class);

    cli.execute(args);
  }

}
