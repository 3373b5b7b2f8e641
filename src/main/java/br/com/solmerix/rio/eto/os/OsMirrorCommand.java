/*
 * Command interface that Guice binds to OsMirror unless another binding is given.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(OsMirror.class)
public interface OsMirrorCommand extends Command {}
