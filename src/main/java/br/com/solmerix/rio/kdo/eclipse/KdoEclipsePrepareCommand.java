/*
 * Command interface whose default Guice binding is KdoEclipsePrepare.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(KdoEclipsePrepare.class)
public interface KdoEclipsePrepareCommand extends Command {

}
