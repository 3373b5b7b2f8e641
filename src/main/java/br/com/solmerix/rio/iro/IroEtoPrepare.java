package br.com.solmerix.rio.iro;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooPrepare;
import br.com.solmerix.rio.OsDirs;

import com.google.inject.Inject;

/**
 * Command "iro eto prepare": prepares the eto image that machines boot over the network (PXE),
 * its root on NFS at /iro/eto, running only the steps whose flags are set.
 */
class IroEtoPrepare extends AbstractRioCommand<IroEtoPrepareOptions> implements IroEtoPrepareCommand {

  private final IroDirs iroDirs;
  private final Gentoo gentoo;

  @Inject
  public IroEtoPrepare(IroDirs iroDirs, Gentoo gentoo) {
    this.iroDirs = iroDirs;
    this.gentoo = gentoo;
  }

  @Override
  protected String getCommandName() {
    return "iro eto prepare";
  }

  @Override
  protected IroEtoPrepareOptions newOptions() {
    return new IroEtoPrepareOptions();
  }

  @Override
  protected void executeCommand(IroEtoPrepareOptions options) {
    OsDirs dirs = options.dirs(iroDirs);

    GentooPrepare installer = gentoo.prepare(this)
      .tempDirAt(dirs.osVar())
      .mountDirAt(dirs.mountDir())
      .stageServer(options.fileServer())
      .distfilesServer(options.distfilesServer())
      .resourcesAt(options.resourcesDir())
      .resourcesListAt(options.resourcesList())
      .resourcesMapAt(options.resourcesMap())
      .resourcesContext(options)
      .setProfileTo(4)
      .kernelVersion("3.10.17")
      .usepkg(options.usepkg)
      .realtek("r8101-1.025.00")
      .realtek("r8168-8.038.00")
      .withPxe("eto")
      .symlink("/etc/init.d/net.lo").to("/etc/init.d/net.eth0")
      .chmod().file(options.sshKeyScriptName()).to(755).done()
      .useradd()
        .uid(900)
        .home(options.userHome())
        .gid("users")
        .groups("wheel")
        .shell("/bin/bash")
        .login(options.user())
      .rcUpdate()
        .add("net.eth0").toDefault()
        .add("ntp-client").toDefault()
        .add("sshd").toDefault()
        .add("syslog-ng").toDefault()
      .done()
      .build();

    if (options.stage) {
      installer.stage();
    }

    if (options.objectos) {
      installer.objectos();
    }

    if (options.ekernel) {
      installer.ekernel();
    }

    if (options.realtek) {
      installer.realtek();
    }

    // The initramfs holds the kernel's modules, the realtek ones included, so it comes after them.
    if (options.initramfs) {
      installer.initramfs();
    }

    if (options.eworld) {
      installer.eworld();
    }

    if (options.revdep) {
      installer.gccConfig();
      installer.revdep();
    }

    // With the pxe set, grub also makes its network boot folder.
    if (options.grub) {
      installer.grub();
    }

    if (options.rio) {
      installer.rio();
    }

    if (options.extras) {
      installer.symlink();
      installer.chmod();
      installer.useradd();
      installer.rcUpdate();
    }
  }

}
