/*
 * Entry point of the bdo tool, started the same way as rio through a Guice injector and its Cli,
 * with two operations over a BdoInstances set.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.way.cli.Cli;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Stage;

import java.util.List;

public class Bdo {

  private final BdoInstallCommand installCommand;

  private final BdoPhpmyadminCommand phpmyadminCommand;

  @Inject
  Bdo(BdoInstallCommand installCommand, BdoPhpmyadminCommand phpmyadminCommand) {
    this.installCommand = installCommand;
    this.phpmyadminCommand = phpmyadminCommand;
  }

  public static void main(String[] args) {
    BdoModule module = new BdoModule(Stage.PRODUCTION);

    Injector injector = Guice.createInjector(module);
    
    Cli cli = injector.getInstance(Cli.class);
    cli.execute(args);
  }

  public void installAll(BdoInstances bdos, Directory target) {
    // Instances are installed one after another, in the list's order, all into the same target; an
    // exception from one install stops the rest.
    List<BdoInstance> instances = bdos.getInstances();
    for (BdoInstance instance : instances) {
      installCommand.install(instance, target);
    }
  }

  public void phpmyadminAll(BdoInstances bdos, Directory target) {
    // The whole set goes to the phpmyadmin command at once, not instance by instance.
    phpmyadminCommand.configure(bdos, target);
  }

}
