/*
 * The command interface for bdo install, which Guice binds to BdoInstall by default.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(BdoInstall.class)
public interface BdoInstallCommand extends Command {}
