/*
 * Base of the kdo eclipse install steps, binding them to KdoEclipseInstallOptions and to the
 * command name shown in their messages.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.kdo.KdoDirs;

abstract class AbstractKdoEclipseInstall extends AbstractKdoEclipse<KdoEclipseInstallOptions> {

  public AbstractKdoEclipseInstall(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return messages.commandName("kdo eclipse install");
  }

}
