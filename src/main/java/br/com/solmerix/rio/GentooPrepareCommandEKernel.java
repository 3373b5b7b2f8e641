/*
 * Builds and installs the kernel inside the chroot: it sets timezone data, locales and the
 * selected profile, emerges the requested gentoo-sources version and copies the build results into
 * /boot.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

class GentooPrepareCommandEKernel extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandEKernel(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    int profile = pojo.getProfile();

    String kernelVersion = pojo.getKernelVersion();

    infoAction("ekernel");
    info("Emerging kernel.");

    // All paths derive from kernelVersion, e.g. "4.4.6" gives /usr/src/linux-4.4.6-gentoo and
    // /boot/kernel-4.4.6-gentoo; eselect kernel set 1 must run before the cd so the build runs in
    // the chosen source tree.
    chrootAt(mountDir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .add("emerge --config sys-libs/timezone-data")
        .add("locale-gen")
        .add("eselect profile set %d", profile)
        .add("emerge -vu =sys-kernel/gentoo-sources-%s", kernelVersion)
        .add("eselect kernel set 1")
        .add("cd /usr/src/linux-%s-gentoo", kernelVersion)
        .add("make -j4")
        .add("make -j4 modules_install")
        .add("cp arch/x86_64/boot/bzImage /boot/kernel-%s-gentoo", kernelVersion)
        .add("cp .config /boot/config-%s-gentoo", kernelVersion)
        .add("cp System.map /boot/System.map-%s-gentoo", kernelVersion)
        .exec();
  }

}
