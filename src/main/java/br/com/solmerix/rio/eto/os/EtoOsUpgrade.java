/*
 * Runs eto os upgrade. Like install, it builds a Gentoo job from the eto dirs and options. It
 * defines no partitions or file systems and mounts only device 3 with no subpath and device 1 at
 * boot, leaving device 4 untouched. The enabled steps then run in the order download, unpack,
 * grub.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooUpgrade;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.eto.EtoDirs;

import com.google.inject.Inject;

class EtoOsUpgrade
    extends AbstractRioCommand<EtoOsUpgradeOptions>
    implements EtoOsUpgradeCommand {

  private final Gentoo gentoo;
  private final EtoDirs etoDirs;

  @Inject
  public EtoOsUpgrade(Gentoo gentoo, EtoDirs etoDirs) {
    this.gentoo = gentoo;
    this.etoDirs = etoDirs;
  }

  protected String getCommandName() {
    return "eto os upgrade";
  }

  @Override
  protected EtoOsUpgradeOptions newOptions() {
    return new EtoOsUpgradeOptions();
  }

  @Override
  protected void executeCommand(EtoOsUpgradeOptions options) {
    // The dirs resolve under the eto var directory, the same place install uses.
    OsDirs dirs = options.dirs(etoDirs);

    GentooUpgrade upgrade = gentoo
        .upgrade(this)
        .tempDirAt(dirs.osVar())
        .mountDirAt(dirs.installMountDir())
        .resourcesAt(options.resourcesDir())
        .serverAt(options.fileServer())
        .stage3(options.getStage3Name())
        .toDevice(options.device)
        .mount()
        .dev(3).at()
        .dev(1).at("boot")
        .done()
        .build();

    // As in install, skipDownload cancels download, so setting both fetches nothing.
    if (options.download && !options.skipDownload) {
      upgrade.dowload();
    }
    
    if (options.unpack) {
      upgrade.unpack();
    }

    if (options.grub) {
      upgrade.grub();
    }

  }

}
