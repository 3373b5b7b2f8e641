/*
 * Base for bdo install actions; it holds the shared BdoDirs and labels every message with the
 * command name "bdo install".
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.AbstractRioAction;

abstract class AbstractBdoInstall extends
    AbstractRioAction<BdoInstallOptions> {

  final BdoDirs dirs;

  public AbstractBdoInstall(BdoDirs dirs) {
    this.dirs = dirs;
  }

  @Override
  protected AbstractRioAction<BdoInstallOptions>.Messages configureMessages(
      AbstractRioAction<BdoInstallOptions>.Messages messages) {
    return messages.commandName("bdo install");
  }

}
