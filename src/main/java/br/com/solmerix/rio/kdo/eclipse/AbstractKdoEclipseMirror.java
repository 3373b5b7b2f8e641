/*
 * Base of the kdo eclipse mirror steps, binding them to KdoEclipseMirrorOptions and to the command
 * name used in their messages.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.kdo.KdoDirs;

abstract class AbstractKdoEclipseMirror extends AbstractKdoEclipse<KdoEclipseMirrorOptions> {

  public AbstractKdoEclipseMirror(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return messages.commandName("kdo eclipse mirror");
  }

}
