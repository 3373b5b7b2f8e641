/*
 * Command interface for "workstation add", bound by default to WorkstationAdd.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(WorkstationAdd.class)
public interface WorkstationAddCommand extends Command {

}
