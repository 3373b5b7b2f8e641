/*
 * Command interface for kdo eclipse prepare, which Guice binds to EclipsePrepare unless another
 * binding overrides it.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(EclipsePrepare.class)
public interface EclipsePrepareCommand extends Command {}
