/*
 * The package step of kdo eclipse mirror: shouldExecute ties it to the package flag, and execute0
 * tars the eclipse folder from kdo's eclipse var directory with bzip2 into the target file the
 * options name.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.core.os.Tar;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.util.List;

class KdoEclipseMirrorPackage extends AbstractKdoEclipseMirror {

  @Inject
  public KdoEclipseMirrorPackage(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipseMirrorOptions options) {
    return options._package;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    KdoEclipseMirrorOptions options = messages.getOptions();

    // The message derives the same target file as execute0, so the path shown is the one written.
    Directory targetDir = dirs.eclipseVar();

    File file = options.getTargetFile(targetDir);

    return super.configureMessages(messages)
        .actionName("package")
        .actionDescription("Building tar archive: %s", file.getAbsolutePath());
  }

  @Override
  protected void execute0(KdoEclipseMirrorOptions options) {
    Directory targetDir = dirs.eclipseVar();

    File file = options.getTargetFile(targetDir);

    // Adds only the eclipse entry, taken relative to the var directory, and compresses with bzip2.
    Tar tar = Tar.changeTo(targetDir).add("eclipse").bzip2().toFile(file);

    // Every exception tar collected is printed, then one IllegalStateException naming the file
    // stops the step.
    if (!tar.success()) {
      List<Exception> exceptions = tar.getExceptions();
      for (Exception exception : exceptions) {
        exception.printStackTrace();
      }
      throw new IllegalStateException("Could not build " + file.getAbsolutePath());
    }
  }

}
