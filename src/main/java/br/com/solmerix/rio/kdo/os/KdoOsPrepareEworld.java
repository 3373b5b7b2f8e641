/*
 * When the eworld flag is set, mounts the chroot at the mount directory and updates every
 * installed package there with a deep rebuild. It then packs all installed packages as binary
 * packages and unmounts in a finally block, even if a command fails.
 */
package br.com.solmerix.rio.kdo.os;

import br.com.solmerix.rio.core.os.Chroot;
import br.com.solmerix.rio.core.os.ChrootMount;
import br.com.solmerix.rio.core.os.ChrootUmount;
import br.com.solmerix.way.base.io.Stdout;

import java.io.File;

class KdoOsPrepareEworld {

  private final KdoOsPrepareOptions options;

  public KdoOsPrepareEworld(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.eworld) {
      execute0();
    }
  }

  private void execute0() {
    File dir = options.getMountDir();
    ChrootMount mount = ChrootMount.at(dir)
        .mount();
    try {
      tryToExecute();
    } finally {
      ChrootUmount umount = mount.umount();
      Stdout.print(umount);
    }
  }

  private void tryToExecute() {
    File dir = options.getMountDir();
    // The profile is sourced first so that emerge and quickpkg see the environment it sets.
    Chroot chroot = Chroot.at(dir)
        // make the new profile active
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        // install the world again
        .add("emerge -vuDN world")
        // snapshot the whole system
        .add("quickpkg \"*/*\"")
        .exec();
        
    Stdout.print(chroot);
  }
  
}
