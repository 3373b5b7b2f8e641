/*
 * Shared base for the bdo install steps. It holds the directory layout that each step uses to
 * resolve paths from BdoInstallOptions, and it labels every step's messages with the "bdo install"
 * command name.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.bdo.BdoDirs;

abstract class AbstractBdoInstall
  extends AbstractRioAction<BdoInstallOptions> {

  final BdoDirs dirs;

  public AbstractBdoInstall(BdoDirs dirs) {
    this.dirs = dirs;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return messages.commandName("bdo install");
  }

}
