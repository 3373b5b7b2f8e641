/*
 * Maps the command line "bdo install" to BdoInstallCommand, which Guice resolves to BdoInstall.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.bdo.install.BdoInstallCommand;
import br.com.solmerix.way.cli.AbstractCliModule;

class BdoCliModule extends AbstractCliModule {

  @Override
  protected void configureCommands() {
    execute("bdo", "install").with(BdoInstallCommand.class);
  }

}
