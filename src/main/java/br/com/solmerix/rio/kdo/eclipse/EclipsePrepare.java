/*
 * Prepares a local Eclipse install under the kdo eclipse var directory in up to four steps. It
 * downloads the Kepler archive from a file server, unpacks it, installs extra plugins through a p2
 * director, and copies objectos config and icon files into the install. The options choose the
 * steps, and when none is chosen all four run. The steps run in a fixed order because each later
 * one works on what the earlier ones produced: extraction reads the downloaded archive, and
 * plugins and settings go into the unpacked eclipse directory.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

class EclipsePrepare extends AbstractRioCommand<EclipsePrepareOptions> implements EclipsePrepareCommand {

  private final KdoDirs dirs;

  @Inject
  public EclipsePrepare(KdoDirs dirs) {
    this.dirs = dirs;
  }

  @Override
  protected String getCommandName() {
    return "kdo eclipse prepare";
  }

  @Override
  protected EclipsePrepareOptions newOptions() {
    return new EclipsePrepareOptions();
  }

  @Override
  protected void executeCommand(EclipsePrepareOptions options) {
    // all() has to run before the flags are read below, or running with no flags would do nothing.
    options.all();

    HttpServer server = options.fileServer();

    Directory eclipseVar = dirs.eclipseVar();

    File eclipseTar = eclipseVar.fileAt("eclipse-jee-kepler-SR1-linux-gtk-x86_64.tar.gz");
    Directory eclipseDir = eclipseVar.dirAt("eclipse");

    infoAction("dirs");
    info("Preparing directories.");
    // The old eclipse directory is emptied before the download. Extraction then starts from an
    // empty folder even when --download is skipped and an archive already in place is reused.
    if (options.extract) {
      eclipseDir.deleteContents();
    }

    if (options.download) {
      download(server, eclipseVar);
    }

    if (options.extract) {
      extract(eclipseTar, eclipseVar);
    }

    if (options.plugins) {
      plugins(eclipseDir);
    }

    if (options.objectos) {
      objectos(eclipseDir);
    }

  }

  private void download(HttpServer server, Directory eclipseVar) {
    infoAction("download");
    info("Downloading and staging required files.");
    // The server path under kdo/eclipse is stored under the same file name in eclipseVar, and that
    // is the file extract() later reads as eclipseTar.
    download(server)
      .to(eclipseVar)
      .map("kdo/eclipse/eclipse-jee-kepler-SR1-linux-gtk-x86_64.tar.gz", "eclipse-jee-kepler-SR1-linux-gtk-x86_64.tar.gz")
      .exec();
  }

  private void extract(File eclipseTar, Directory eclipseVar) {
    infoAction("extract");
    info("Unpacking to %s", eclipseVar.getAbsolutePath());
    // Unpacks into eclipseVar itself rather than into eclipseDir; eclipseDir is the eclipse folder
    // inside eclipseVar.
    untar(eclipseTar).gunzip().toDir(eclipseVar);
  }

  private void plugins(Directory pluginsDir) {
    infoAction("plugins");
    info("Installing aditional plugins.");
    // Uses the eclipse directory as the director's location, adds four update sites, and installs
    // two units pinned to exact versions by their ids.
    P2Director.at(pluginsDir)
      .repository("https://beust.com/eclipse")
      .repository("https://download.eclipse.org/releases/kepler")
      .repository("https://download.eclipse.org/webtools/repository/kepler")
      .repository("http://www.normalesup.org/~simonet/soft/ow/update")
      .installIU("org.testng.eclipse.feature.group/6.8.6.20130914_0724")
      .installIU("net.vtst.ow.eclipse.less.feature.feature.group/1.0.18")
      .execute();
  }

  private void objectos(Directory eclipseDir) {
    infoAction("objectos");
    info("Applying objectos settings.");
    // Copies configuration/config.ini and icon.png from the classpath into the eclipse directory,
    // at those same relative paths.
    resourcesAt("/kdo/eclipse/prepare")
      .add("configuration/config.ini")
      .add("icon.png")
      .copyTo(eclipseDir);
  }

}
