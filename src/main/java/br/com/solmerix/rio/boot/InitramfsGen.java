/*
 * Staging script that builds a network-boot kernel and publishes it with the PXE loader files
 * under /tftp/eto. It writes the build configuration, syncs the package tree to a fixed snapshot,
 * installs busybox, syslinux and the kernel sources, configures and compiles the kernel, then
 * copies the results into the output tree.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.io.Resource;
import br.com.solmerix.rio.os.AbstractStagingScript;

public class InitramfsGen extends AbstractStagingScript {

  @Override
  protected void execute() {
    file("/etc/portage/make.conf")
        .write(Resource.of("/eto/make.conf"));

    emergeWebrsync("20161009");

    emerge("sys-apps/busybox");

    emerge("sys-boot/syslinux");

    emerge("sys-kernel/gentoo-sources");

    // The kernel config and initramfs list are written before the kernel steps so the build sees
    // them.
    file("/usr/src/linux/.config")
        .write(Resource.of("/eto/config"));

    file("/usr/src/linux/usr/initramfs.list")
        .write(Resource.of("/eto/initramfs.list"));

    // 0755 is a Java octal literal giving an executable file mode.
    file("/tmp/init.sh", 0755)
        .write(Resource.of("/eto/init.sh"));

    kernel()
        .makeOlddefconfig()
        .make()
        .makeModulesInstall()
        .endKernel();

    // Each output directory is created before files are copied or written into it.
    output("/tftp/eto").mkdirs();

    output("/tftp/eto/vmlinuz")
        .from("/usr/src/linux/arch/x86_64/boot/bzImage");

    output("/tftp/eto/pxelinux.0")
        .from("/usr/share/syslinux/pxelinux.0");

    output("/tftp/eto/ldlinux.c32")
        .from("/usr/share/syslinux/ldlinux.c32");

    output("/tftp/eto/pxelinux.cfg").mkdirs();

    output("/tftp/eto/pxelinux.cfg/default")
        .write(Resource.of("/eto/pxelinux.cfg.default"));
  }

}
