/*
 * Builds a gzip-compressed initramfs for the configured kernel version inside the chroot. It
 * assembles an init script that brings up networking, mounts the root over NFS under the PXE name
 * and switches to it, writes that script and a DHCP helper script into a fresh /usr/src/initramfs
 * tree, then packs the tree with cpio into /boot.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.List;

class GentooPrepareCommandInitramfs extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandInitramfs(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    String kernelVersion = pojo.getKernelVersion();

    // The helper script content is loaded from the classpath resource and later filled into the
    // printf line below.
    String script = resourceToPrintf("/gentoo/initramfs/bin/simple.script");

    List<String> initLines = ImmutableList.<String>builder()
        .add("#!/bin/busybox sh")
        .add("echo 'Trying to mount fs'")
        .add("mount -t proc proc /proc")
        .add("mount -t devtmpfs udev /dev")
        .add("mount -t sysfs none /sys")
        .add("busybox --install -s")
        .add("echo 'Trying to obtain IP'")
        .add("modprobe atl1c")
        .add("modprobe atl1e")
        .add("modprobe r8101")
        .add("modprobe r8168")
        .add("ifconfig eth0 up")
        .add("udhcpc -t 5 -q -s /bin/simple.script")
        .add("echo 'Trying mount root'")
        .add(fmt("mount -o nolock -t nfs 192.168.0.10:/iro/%s /mnt/root", pojo.getPxe()))
        .add("umount /proc")
        .add("umount /sys")
        .add("echo 'Trying to switch to nfs mount'")
        .add("exec switch_root /mnt/root /sbin/init")
        .add("")
        .build();

    String init = Joiner.on("\n").join(initLines);

    infoAction("initramfs");
    info("Preparing initramfs.");

    chrootAt(mountDir)
        .add("source /etc/profile").add("export PS1=\"(chroot) $PS1\"")

        .add("rm -rf /usr/src/initramfs")
        .add("mkdir /usr/src/initramfs")
        .add("cd /usr/src/initramfs")

        .add("mkdir -p bin dev etc lib lib64 mnt/root proc root sbin sys")

        .add("cp -a /dev/{null,console,tty,sda1} /usr/src/initramfs/dev/")
        .add("mkdir -p /usr/src/initramfs/lib/modules")
        .add("cp -a /lib/modules/* /usr/src/initramfs/lib/modules")

        .add("USE=\"static\" emerge -uv busybox")
        .add("cp -a /bin/busybox /usr/src/initramfs/bin/busybox")

        .add("printf \"%s\" > /usr/src/initramfs/bin/simple.script", script)
        .add("chmod +x /usr/src/initramfs/bin/simple.script")

        .add("printf \"%s\" > /usr/src/initramfs/init", init)
        .add("chmod +x /usr/src/initramfs/init")

        .add("cd /usr/src/initramfs")
        .add("emerge -uv cpio")
        .add("find . | cpio --create --format='newc' > /boot/initrd-%s", kernelVersion)
        .add("gzip -f /boot/initrd-%s", kernelVersion)

        .exec();
  }

  private String fmt(String format, Object... args) {
    return String.format(format, args);
  }

}
