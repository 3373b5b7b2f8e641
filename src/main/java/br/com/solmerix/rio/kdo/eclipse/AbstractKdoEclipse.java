/*
 * Base for kdo Eclipse actions, giving each subclass the injected kdo directories.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.kdo.KdoDirs;

abstract class AbstractKdoEclipse<O> extends AbstractRioAction<O> {

  final KdoDirs dirs;

  public AbstractKdoEclipse(KdoDirs dirs) {
    this.dirs = dirs;
  }

}
