/*
 * Command interface that Guice binds to OsLivecd unless another binding is given.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(OsLivecd.class)
public interface OsLivecdCommand extends Command {}
