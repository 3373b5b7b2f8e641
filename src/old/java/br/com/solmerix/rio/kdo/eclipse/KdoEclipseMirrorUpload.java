/*
 * Mirror step that copies the packaged archive to the options' server over scp, and runs only when
 * the upload option is set. The remote path is derived from the local archive file, and both the
 * message and the transfer compute it the same way.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.ssh.Scp;
import br.com.solmerix.way.ssh.WaySSH;

import com.google.inject.Inject;

import java.io.File;
import java.util.List;

class KdoEclipseMirrorUpload
    extends AbstractKdoEclipseMirror {
  
  @Inject
  public KdoEclipseMirrorUpload(KdoDirs dirs) {
    super(dirs);
  }
  
  @Override
  protected boolean shouldExecute(KdoEclipseMirrorOptions options) {
    return options.upload;
  }

  @Override
  protected AbstractRioAction.Messages configureMessages(AbstractRioAction.Messages messages) {
    KdoEclipseMirrorOptions options = (KdoEclipseMirrorOptions) messages.getOptions();
    Directory eclipseVar = dirs.eclipseVar();
    File targetFile = options.getTargetFile(eclipseVar);
    // The remote path comes from the options and the local file. It is computed again in execute0,
    // so the announced destination matches the real one.
    String remote = options.getRemoteTarget(targetFile);
    return super.configureMessages(messages)
        .actionName("upload")
        .actionDescription("Uploading to %s", remote);
  }

  @Override
  protected void execute0(KdoEclipseMirrorOptions options) {
    Directory eclipseVar = dirs.eclipseVar();
    // This is the same file the package step writes, so it must already exist here before the
    // transfer can succeed.
    File targetFile = options.getTargetFile(eclipseVar);
    String remote = options.getRemoteTarget(targetFile);
    
    Scp scp = WaySSH.scp()
        .file(targetFile)
        .toHost(options.server)
        .at(remote)
        .send();
    
    // Transfer errors are printed, then fail the command.
    if (!scp.success()) {
      List<Exception> exs = scp.getExceptions();
      for (Exception ex : exs) {
        ex.printStackTrace();
      }
      throw new IllegalStateException("Could not upload to " + options.server + ":" + remote);
    }
  }

}
