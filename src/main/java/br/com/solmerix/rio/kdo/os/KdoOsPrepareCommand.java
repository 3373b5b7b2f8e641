/*
 * Command interface whose default Guice binding, through ImplementedBy, is KdoOsPrepare.
 */
package br.com.solmerix.rio.kdo.os;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(KdoOsPrepare.class)
public interface KdoOsPrepareCommand extends Command {}
