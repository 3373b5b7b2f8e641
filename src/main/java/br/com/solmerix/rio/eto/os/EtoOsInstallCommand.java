/*
 * Command interface for eto os install, bound by Guice to EtoOsInstall.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(EtoOsInstall.class)
public interface EtoOsInstallCommand extends Command {

}
