/*
 * When --extract is on, replaces the Eclipse install with the contents of the downloaded archive.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.core.os.Untar;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

class KdoEclipseInstallExtract extends AbstractKdoEclipseInstall {

  @Inject
  public KdoEclipseInstallExtract(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipseInstallOptions options) {
    return options.extract;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    Directory eclipseInstall = dirs.eclipseInstall();

    return super.configureMessages(messages)
        .actionName("extract")
        .actionDescription("Unpacking to %s.", eclipseInstall.getAbsolutePath());
  }

  @Override
  protected void execute0(KdoEclipseInstallOptions options) {
    Directory eclipseInstall = dirs.eclipseInstall();

    // Clearing first keeps files from an older install from mixing with the newly unpacked ones.
    eclipseInstall.deleteContents();

    Directory kdo = dirs.kdo();

    File file = options.getEclipseFile(kdo);

    // Extracts into kdo, the parent of eclipseInstall, and decompresses with bzip2. The archive is
    // the same file the download step writes.
    Untar.file(file).bunzip2().toDir(kdo);
  }

}
