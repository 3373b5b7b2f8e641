/*
 * Guice supplies IroEtoMirror wherever this command interface is injected.
 */
package br.com.solmerix.rio.iro;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(IroEtoMirror.class)
public interface IroEtoMirrorCommand extends Command {

}
