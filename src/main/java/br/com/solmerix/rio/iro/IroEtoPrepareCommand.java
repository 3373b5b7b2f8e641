/*
 * Guice supplies IroEtoPrepare wherever this command interface is injected.
 */
package br.com.solmerix.rio.iro;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(IroEtoPrepare.class)
public interface IroEtoPrepareCommand extends Command {

}
