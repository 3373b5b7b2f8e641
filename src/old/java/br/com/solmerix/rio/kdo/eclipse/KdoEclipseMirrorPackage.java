/*
 * Mirror step that packs the eclipse directory under the eclipse var directory into a bzip2 tar
 * file, and runs only when the package option is set. The status message and the work each derive
 * the same target file from the options, so the path shown is the path written.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.core.os.Tar;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.util.List;

class KdoEclipseMirrorPackage
    extends AbstractKdoEclipseMirror {
  
  @Inject
  public KdoEclipseMirrorPackage(KdoDirs dirs) {
    super(dirs);
  }
  
  @Override
  protected boolean shouldExecute(KdoEclipseMirrorOptions options) {
    return options._package;
  }
  
  @Override
  protected AbstractRioAction.Messages configureMessages(AbstractRioAction.Messages messages) {
    // The cast relies on the messages carrying the mirror options this step was given.
    KdoEclipseMirrorOptions options = (KdoEclipseMirrorOptions) messages.getOptions();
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
    
    // The archive holds the single entry eclipse, added relative to targetDir, and is written to
    // the options' target file.
    Tar tar = Tar.changeTo(targetDir).add("eclipse").bzip2().toFile(file);
    
    // Failures are printed, then stop the command, so no upload follows a missing archive.
    if (!tar.success()) {
      List<Exception> exceptions = tar.getExceptions();
      for (Exception exception : exceptions) {
        exception.printStackTrace();
      }
      throw new IllegalStateException("Could not build " + file.getAbsolutePath());
    }
  }

}
