/*
 * Command interface that Guice binds to OsPrepare unless another binding is given.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(OsPrepare.class)
public interface OsPrepareCommand extends Command {}
