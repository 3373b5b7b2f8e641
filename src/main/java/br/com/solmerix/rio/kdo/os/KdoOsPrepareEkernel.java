/*
 * When the ekernel flag is set, mounts the chroot at the mount directory and runs one ordered list
 * of shell commands there to fetch, build and install a kernel. It then unmounts in a finally
 * block and prints the result.
 */
package br.com.solmerix.rio.kdo.os;

import br.com.solmerix.rio.core.os.Chroot;
import br.com.solmerix.rio.core.os.ChrootMount;
import br.com.solmerix.rio.core.os.ChrootUmount;
import br.com.solmerix.way.base.io.Stdout;

import java.io.File;

class KdoOsPrepareEkernel {

  private final KdoOsPrepareOptions options;

  public KdoOsPrepareEkernel(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.ekernel) {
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
    // Order matters: the profile is sourced before emerge, and make runs in the source folder
    // before its outputs are copied to /boot.
    Chroot chroot = Chroot.at(dir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .add("eselect profile set 4")
        // pick a kernel source
        .add("emerge -vu =sys-kernel/gentoo-sources-3.10.17")
        .add("eselect kernel set 1")
        .add("cd /usr/src/linux-3.10.17-gentoo")
        // Compiling and installing.
        .add("make")
        .add("make modules_install")
        .add("cp arch/x86_64/boot/bzImage /boot/kernel-3.10.17-gentoo")
        .add("cp .config /boot/config-3.10.17-gentoo")
        .add("cp System.map /boot/System.map-3.10.17-gentoo")
        .exec();
        
    Stdout.print(chroot);
  }
  
}
