/*
 * Base for the dots actions: it gives each one the shared KdoDirs and the "kdo dots" command name,
 * which the subclasses extend with their own action names.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.kdo.KdoDirs;

abstract class AbstractDots extends AbstractRioAction<DotsOptions> {

  final KdoDirs dirs;

  public AbstractDots(KdoDirs dirs) {
    this.dirs = dirs;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return messages.commandName("kdo dots");
  }

}
