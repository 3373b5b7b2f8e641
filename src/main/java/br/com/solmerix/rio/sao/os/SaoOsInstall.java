/*
 * Runs the sao os install command: options and SaoDirs yield the directories, the injected Gentoo
 * builds one GentooInstall from them, and each selected step is then called on that same install
 * object.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooInstall;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.sao.SaoDirs;

import com.google.inject.Inject;

/**
 * Installs the sao system onto a disk, running only the steps selected in options.
 */
class SaoOsInstall extends AbstractRioCommand<SaoOsInstallOptions> implements SaoOsInstallCommand {
  
  private final Gentoo gentoo;
  private final SaoDirs saoDirs;
  
  @Inject
  public SaoOsInstall(Gentoo gentoo, SaoDirs saoDirs) {
    this.gentoo = gentoo;
    this.saoDirs = saoDirs;
  }

  @Override
  protected String getCommandName() {
    return "sao os install";
  }
  
  @Override
  protected SaoOsInstallOptions newOptions() {
    return new SaoOsInstallOptions();
  }
  
  @Override
  protected void executeCommand(SaoOsInstallOptions options) {
    // Temp and mount paths come from the sao var directory, not from any option.
    OsDirs dirs = options.dirs(saoDirs);
    
    // Partitions 1 to 4 get ext2, swap, ext4 and ext4; partition 3 is mounted with no subpath, 1
    // under boot and 4 under srv.
    GentooInstall install = gentoo.install(this)
      .tempDirAt(dirs.osVar())
      .mountDirAt(dirs.installMountDir())
      .resourcesAt(options.resourcesDir())
      .serverAt(options.fileServer())
      .stage3(options.getStage3Name())
      .toDevice(options.device)
        .model(options.hd)
        .sfdisk(options.sfdiskName())
        .fs().dev(1).ext2()
             .dev(2).swap()
             .dev(3).ext4()
             .dev(4).ext4()
             .done()
        .mount().dev(3).at()
                .dev(1).at("boot")
                .dev(4).at("srv")
                .done()
      .build();
    
    // --skip-download wins over --download.
    if (options.download && !options.skipDownload) {
      // Without --download, --skip-download changes nothing.
      install.dowload();
    }
    
    // Steps run in this fixed order: download, partition, unpack, grub.
    if (options.partition) {
      install.partition();
    }
    
    if (options.unpack) {
      install.unpack();
    }
    
    if (options.grub) {
      // No step runs unless its own flag is set, whatever the other flags are.
      install.grub();
    }
  }
  
}
