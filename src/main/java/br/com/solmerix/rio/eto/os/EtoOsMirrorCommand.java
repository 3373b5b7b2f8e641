/*
 * Command interface for eto os mirror, bound by Guice to EtoOsMirror.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(EtoOsMirror.class)
public interface EtoOsMirrorCommand extends Command {

}
