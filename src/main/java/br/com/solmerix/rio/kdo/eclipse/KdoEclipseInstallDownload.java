/*
 * When --download is on, downloads the packaged Eclipse archive. It copies from the URL built by
 * the options to the local file in kdo that the extract step later reads.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.RioBootstrap;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.net.URL;

class KdoEclipseInstallDownload extends AbstractKdoEclipseInstall {

  @Inject
  public KdoEclipseInstallDownload(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipseInstallOptions options) {
    return options.download;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    // Builds the same URL that execute0 uses, so the progress description shows where the download
    // comes from.
    KdoEclipseInstallOptions options = messages.getOptions();
    
    Directory kdo = dirs.kdo();

    URL url = options.getEclipseUrl(kdo);
    
    return super.configureMessages(messages)
        .actionName("download")
        .actionDescription("Downloading %s.", url.toString());
  }

  @Override
  protected void execute0(KdoEclipseInstallOptions options) {
    Directory kdo = dirs.kdo();
    
    URL url = options.getEclipseUrl(kdo);
    File file = options.getEclipseFile(kdo);
    
    RioBootstrap.copy(url, file);
  }

}
