/*
 * Command interface for eto os upgrade, bound by Guice to EtoOsUpgrade.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(EtoOsUpgrade.class)
public interface EtoOsUpgradeCommand extends Command {

}
