/*
 * Entry point for installing a database instance into a target directory from code; Guice binds it
 * to BdoInstall.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.way.cli.Command;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.ImplementedBy;

@ImplementedBy(BdoInstall.class)
public interface BdoInstallCommand extends Command {

  void install(BdoInstance instance, Directory target);

}
