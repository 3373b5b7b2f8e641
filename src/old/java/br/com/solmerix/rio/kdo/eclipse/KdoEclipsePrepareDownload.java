/*
 * Step that fetches the IDE archive, gated by the download flag. It names itself for progress
 * messages using the source URL, then empties the working directory and copies the archive from
 * the server into it.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.RioBootstrap;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.net.URL;

class KdoEclipsePrepareDownload extends AbstractKdoEclipsePrepare {

  @Inject
  public KdoEclipsePrepareDownload(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipsePrepareOptions options) {
    return options.download;
  }

  @Override
  protected AbstractRioAction<KdoEclipsePrepareOptions>.Messages configureMessages(AbstractRioAction<KdoEclipsePrepareOptions>.Messages messages) {
    KdoEclipsePrepareOptions options = messages.getOptions();
    URL url = options.getKeplerUrl();

    return super.configureMessages(messages)
        .actionName("download")
        .actionDescription("Downloading %s.", url.toString())
        ;
  }

  @Override
  protected void execute0(KdoEclipsePrepareOptions options) {
    URL url = options.getKeplerUrl();
    Directory eclipseVar = dirs.eclipseVar();

    // Clearing first removes any earlier archive and unpacked tree, so a rerun starts from an
    // empty directory.
    eclipseVar.deleteContents();

    File file = options.getKeplerFile(eclipseVar);
    
    RioBootstrap.copy(url, file);
  }
  
}
