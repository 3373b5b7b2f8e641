/*
 * Fetches the data archive named by the options' URL into a local file. It then unpacks that
 * bzip2-compressed archive into the data directory, keeping the stored file attributes.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.RioBootstrap;
import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.rio.core.os.Untar;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.net.URL;

class BdoInstallData
  extends AbstractBdoInstall {

  @Inject
  public BdoInstallData(BdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(BdoInstallOptions options) {
    return true;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super
      .configureMessages(messages)
      .actionName("data")
      .actionDescription("Creating mysql data files.");
  }

  @Override
  protected void execute0(BdoInstallOptions options) {
    URL url = options.getDataUrl();
    File file = options.getDataFile(dirs);

    // The archive is copied first because Untar reads from a local file, not from the URL.
    RioBootstrap.copy(url, file);

    Directory dataDir = options.getDataDir(dirs);

    // bunzip2 requires a bzip2-compressed archive. preserve keeps the attributes stored in it, and
    // the chown and chmod steps then adjust them.
    Untar
      .file(file)
      .bunzip2()
      .preserve()
      .toDir(dataDir);
  }

}
