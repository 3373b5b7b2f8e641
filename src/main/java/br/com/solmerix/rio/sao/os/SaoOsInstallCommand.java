/*
 * Guice supplies SaoOsInstall wherever this command interface is injected.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(SaoOsInstall.class)
public interface SaoOsInstallCommand extends Command {

}
