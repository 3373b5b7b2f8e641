/*
 * Command interface that Guice binds to OsInstall unless another binding is given.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(OsInstall.class)
public interface OsInstallCommand extends Command {}
