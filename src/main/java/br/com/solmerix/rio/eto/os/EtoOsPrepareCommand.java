/*
 * Command interface for eto os prepare, bound by Guice to EtoOsPrepare.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(EtoOsPrepare.class)
public interface EtoOsPrepareCommand extends Command {

}
