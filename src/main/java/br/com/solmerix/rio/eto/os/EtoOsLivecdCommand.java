/*
 * Command interface for eto os livecd, bound by Guice to EtoOsLivecd.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(EtoOsLivecd.class)
public interface EtoOsLivecdCommand extends Command {

}
