/*
 * Runs the eto os install command. It derives OS directories from the options, configures a Gentoo
 * install through a fluent builder with a fixed four-partition layout, then runs only the steps
 * enabled by flags, in the order download, partition, unpack, grub.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooInstall;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.eto.EtoDirs;

import com.google.inject.Inject;

class EtoOsInstall
    extends AbstractRioCommand<EtoOsInstallOptions>
    implements EtoOsInstallCommand {

  private final Gentoo gentoo;
  private final EtoDirs etoDirs;

  @Inject
  public EtoOsInstall(Gentoo gentoo, EtoDirs etoDirs) {
    this.gentoo = gentoo;
    this.etoDirs = etoDirs;
  }

  protected String getCommandName() {
    return "eto os install";
  }

  @Override
  protected EtoOsInstallOptions newOptions() {
    return new EtoOsInstallOptions();
  }

  @Override
  protected void executeCommand(EtoOsInstallOptions options) {
    // The directories resolve under the eto var directory via EtoDirs.
    OsDirs dirs = options.dirs(etoDirs);

    // Layout: device 1 is ext2 mounted at boot, 2 is swap, 3 is ext4 mounted with at() and no
    // subpath, and 4 is ext4 at srv. Device 3 is listed before 1 and 4, whose boot and srv paths
    // sit under it.
    GentooInstall install = gentoo
        .install(this)
        .tempDirAt(dirs.osVar())
        .mountDirAt(dirs.installMountDir())
        .resourcesAt(options.resourcesDir())
        .serverAt(options.fileServer())
        .stage3(options.getStage3Name())
        .toDevice(options.device)
        .model(options.hd)
        .sfdisk(options.sfdiskName())
        .fs()
        .dev(1)
        .ext2()
        .dev(2)
        .swap()
        .dev(3)
        .ext4()
        .dev(4)
        .ext4()
        .done()
        .mount()
        .dev(3).at()
        .dev(1).at("boot")
        .dev(4).at("srv")
        .done()
        .build();

    // skipDownload overrides download, so with both flags set nothing is fetched.
    if (options.download && !options.skipDownload) {
      install.dowload();
    }

    if (options.partition) {
      install.partition();
    }

    if (options.unpack) {
      install.unpack();
    }

    if (options.grub) {
      install.grub();
    }

  }

}
