/*
 * Records a device and an optional mount point relative to the install root, and mounts or
 * unmounts it through the command that is passed in.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Strings;

class GentooMount  {

  private final String dev;
  private final String mountPoint;

  public GentooMount(String dev, String mountPoint) {
    this.dev = dev;
    this.mountPoint = mountPoint;
  }

  public void mount(AbstractRioCommand<?> command, Directory installMountPoint) {

    // A null or empty mount point puts the device on the install mount directory itself; otherwise
    // the point is resolved under that directory, so "boot" becomes
    // installMountPoint.dirAt("boot").
    if (Strings.isNullOrEmpty(mountPoint)) {
      command
        .mount(dev)
        .to(installMountPoint);
    } else {
      command
        .mount(dev)
        .to(installMountPoint.dirAt(mountPoint));
    }

  }

  public void umount(AbstractRioCommand<?> command, Directory installMountPoint) {

    // The same directory that mount() used is resolved here, so each mount and its unmount stay
    // paired.
    if (Strings.isNullOrEmpty(mountPoint)) {
      command.umount(installMountPoint);
    } else {
      command.umount(installMountPoint.dirAt(mountPoint));
    }

  }


}
