/*
 * Moves the staged tree onto the live filesystem. It packs the staging directory into a tar file
 * and unpacks that file at the root, keeping attributes on both sides. The step is skipped when
 * prepareOnly is set, so the files stay staged only.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.rio.core.os.Tar;
import br.com.solmerix.rio.core.os.Untar;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

class BdoInstallMove
  extends AbstractBdoInstall {

  @Inject
  public BdoInstallMove(BdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(BdoInstallOptions options) {
    return !options.prepareOnly;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super
      .configureMessages(messages)
      .actionName("move")
      .actionDescription("Moving files to destination.");
  }

  @Override
  protected void execute0(BdoInstallOptions options) {
    Directory installVar = options.installVar(dirs);
    File file = options.getMoveFile(dirs);

    // Packing "." from inside installVar stores relative paths. The archive's etc and var entries
    // therefore land as /etc and /var when unpacked at the root.
    Tar
      .changeTo(installVar)
      .preserve()
      .add(".")
      .toFile(file);

    Untar
      .file(file)
      .preserve()
      .toDir(Directory.at("/"));
  }

}
