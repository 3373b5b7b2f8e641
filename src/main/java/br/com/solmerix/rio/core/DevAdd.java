/*
 * Implements the "dev add" command. A fresh DevAddOptions is created for each run, and execution
 * hands the injected Etcs store to those options. The options append a new developer only when the
 * positional arguments fit.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Inject;

class DevAdd extends AbstractRioCommand<DevAddOptions>
  implements DevAddCommand {

  private final Etcs etcs;

  @Inject
  public DevAdd(Etcs etcs) {
    this.etcs = etcs;
  }

  @Override
  protected String getCommandName() {
    return "dev add";
  }

  @Override
  protected DevAddOptions newOptions() {
    return new DevAddOptions();
  }

  @Override
  protected void executeCommand(DevAddOptions options) {
    // All reading, appending and writing of the developer list happens inside the options object.
    options.writeIfPossible(etcs);
  }

}
