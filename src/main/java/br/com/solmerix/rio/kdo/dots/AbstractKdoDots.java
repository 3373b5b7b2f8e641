/*
 * Base for the kdo dots actions, fixing their options type and command name. Subclasses chain
 * configureMessages to add their own action name.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.kdo.KdoDirs;

abstract class AbstractKdoDots extends AbstractRioAction<KdoDotsOptions> {

  final KdoDirs dirs;

  public AbstractKdoDots(KdoDirs dirs) {
    this.dirs = dirs;
  }
  
  @Override
  protected Messages configureMessages(Messages messages) {
    return messages.commandName("kdo dots");
  }

}
