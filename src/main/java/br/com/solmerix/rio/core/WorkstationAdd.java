/*
 * Implements the "workstation add" command. Each run creates fresh WorkstationAddOptions, and
 * execution passes the injected Etcs store to them. The options append a workstation only when
 * exactly two positional arguments are given.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Inject;

class WorkstationAdd extends AbstractRioCommand<WorkstationAddOptions>
  implements WorkstationAddCommand {

  private final Etcs etcs;

  @Inject
  public WorkstationAdd(Etcs etcs) {
    this.etcs = etcs;
  }

  @Override
  protected String getCommandName() {
    return "workstation add";
  }

  @Override
  protected WorkstationAddOptions newOptions() {
    return new WorkstationAddOptions();
  }

  @Override
  protected void executeCommand(WorkstationAddOptions options) {
    // Validation, reading, appending and writing all happen in the options object.
    options.writeIfPossible(etcs);
  }

}
