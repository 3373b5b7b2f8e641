/*
 * When --backup is on, archives the current Eclipse install into a timestamped bzip2 tar inside
 * the kdo directory, and throws if tar reports failure.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.core.os.Tar;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

import org.joda.time.DateTime;

class KdoEclipseInstallBackup extends AbstractKdoEclipseInstall {

  @Inject
  public KdoEclipseInstallBackup(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipseInstallOptions options) {
    return options.backup;
  }
  
  @Override
  protected Messages configureMessages(Messages messages) {
    return super.configureMessages(messages)
        .actionName("backup")
        .actionDescription("Backing up previous Eclipse installation.");
  }

  @Override
  protected void execute0(KdoEclipseInstallOptions options) {
    DateTime dt = new DateTime();
    // The timestamp has minute resolution, so two backups in the same minute get the same file
    // name.
    String suffix = dt.toString("yyyyMMdd-HHmm");
    String name = String.format("eclipse-%s.tar.bz2", suffix);
    
    Directory kdo = dirs.kdo();
    
    File file = kdo.fileAt(name);
    
    // Works from kdo and adds the eclipse folder by its relative name, which is the eclipseInstall
    // directory of KdoDirs.
    Tar tar = Tar.changeTo(kdo).add("eclipse").bzip2().toFile(file);
    if (!tar.success()) {
      // The message names the target file, and the first recorded exception becomes the cause.
      throw new IllegalStateException("Could not back up to " + file, tar.getExceptions().get(0));
    }
  }

}
