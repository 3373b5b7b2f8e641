/*
 * Installs grub2 on the target device from a chroot at the mount dir, with the configured
 * partitions mounted around the call.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.util.List;

class GentooSetupCommandGrub extends AbstractGentooSetupCommand {

  public GentooSetupCommandGrub(GentooSetup setup) {
    super(setup);
  }

  @Override
  void execute() {
    Directory installMountPoint = pojo.getMountDir();

    List<GentooMount> mountList = pojo.getMountList();

    for (GentooMount mount : mountList) {
      // Mounted in list order, so parent mount points exist before nested ones.
      mount.mount(command, installMountPoint);
    }

    infoAction("grub");

    info("Installing grub2.");

    chrootAt(installMountPoint)
      .add("source /etc/profile")
      .add("export PS1=\"(chroot) $PS1\"")
      .add("grub2-install %s", pojo.getDevice())
      .add("grub2-mkconfig -o /boot/grub/grub.cfg")
      .exec();

    // Lists.reverse returns a view, not a copy; unmounting the last-mounted entry first releases
    // nested mounts before their parents.
    List<GentooMount> reverse = Lists.reverse(mountList);

    for (GentooMount mount : reverse) {
      mount.umount(command, installMountPoint);
    }
  }

}
