/*
 * Base of the kdo eclipse prepare steps, binding them to KdoEclipsePrepareOptions and setting that
 * command name for their messages.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.kdo.KdoDirs;

abstract class AbstractKdoEclipsePrepare extends AbstractKdoEclipse<KdoEclipsePrepareOptions> {
  
  public AbstractKdoEclipsePrepare(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return messages.commandName("kdo eclipse prepare");
  }


}
