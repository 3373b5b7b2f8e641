/*
 * Extracts the gzip stage3 tarball from the temp dir into the mount dir while the configured
 * partitions are mounted, so its files land on them. The partitions are unmounted afterwards.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

class GentooSetupCommandUnpack extends AbstractGentooSetupCommand {

  public GentooSetupCommandUnpack(GentooSetup setup) {
    super(setup);
  }

  @Override
  void execute() {
    Directory osVar = pojo.getTempDir();

    File stage3File = osVar.fileAt(pojo.getStage3());

    infoAction("unpack");

    info("Upacking to target device.");

    Directory installMountPoint = pojo.getMountDir();

    List<GentooMount> mountList = pojo.getMountList();

    // This relies on the list holding parents before the mounts nested in them; the unmount below
    // walks it backwards.
    for (GentooMount mount : mountList) {
      mount.mount(command, installMountPoint);
    }

    untar(stage3File)
      .preserve()
      .gunzip()
      .toDir(installMountPoint);

    // A reversed view of the same list; no copy is made.
    List<GentooMount> reverse = Lists.reverse(mountList);
    for (GentooMount mount : reverse) {
      mount.umount(command, installMountPoint);
    }
  }

}
