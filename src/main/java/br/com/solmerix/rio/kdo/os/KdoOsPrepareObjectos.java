/*
 * When the objectos flag is set, evaluates the templates named in a classpath file list against
 * the options object and copies only the make.conf result into the mount directory.
 */
package br.com.solmerix.rio.kdo.os;

import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.WayEtc;

import java.io.File;

class KdoOsPrepareObjectos {

  private final KdoOsPrepareOptions options;

  public KdoOsPrepareObjectos(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.objectos) {
      execute0();
    }
  }

  private void execute0() {
    File mountDir = options.getMountDir();
    Directory dir = Directory.at(mountDir);

    WayEtc.resourcesAt("/kdo/os/tmpl")
        .addFromListAt("/kdo/os/list/files.txt")
        .evalWith(options)
        .only("/etc/portage/make.conf")
        .copyTo(dir);
  }

}
