/*
 * The upload step of kdo eclipse mirror: sends the target file from kdo's eclipse var directory
 * over scp to the server in the options, at the remote path the options derive from that file.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.ssh.Scp;
import br.com.solmerix.way.ssh.WaySSH;

import com.google.inject.Inject;

import java.io.File;
import java.util.List;

class KdoEclipseMirrorUpload extends AbstractKdoEclipseMirror {

  @Inject
  public KdoEclipseMirrorUpload(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipseMirrorOptions options) {
    // Tied only to the upload flag, so it can run without the package step when the file already
    // exists.
    return options.upload;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    KdoEclipseMirrorOptions options = messages.getOptions();

    // Derives the same file and remote path as execute0, so the message names the real
    // destination.
    Directory eclipseVar = dirs.eclipseVar();
    File targetFile = options.getTargetFile(eclipseVar);

    String remote = options.getRemoteTarget(targetFile);

    return super.configureMessages(messages)
        .actionName("upload")
        .actionDescription("Uploading to %s", remote);
  }

  @Override
  protected void execute0(KdoEclipseMirrorOptions options) {
    Directory eclipseVar = dirs.eclipseVar();
    File targetFile = options.getTargetFile(eclipseVar);

    String remote = options.getRemoteTarget(targetFile);

    Scp scp = WaySSH.scp().file(targetFile).toHost(options.server).at(remote).send();

    // All scp exceptions are printed first, then one IllegalStateException naming server:remote
    // stops the step.
    if (!scp.success()) {
      List<Exception> exs = scp.getExceptions();
      for (Exception ex : exs) {
        ex.printStackTrace();
      }
      throw new IllegalStateException("Could not upload to " + options.server + ":" + remote);
    }
  }

}
