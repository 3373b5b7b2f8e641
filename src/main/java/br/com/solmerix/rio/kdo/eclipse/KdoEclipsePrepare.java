/*
 * Prepares a local Eclipse installation under the eclipse var directory in up to four steps that
 * run in a fixed order. The steps are: download the platform archive from a file server, unpack
 * it, install extra features through the p2 director, and copy settings resources into the
 * install. Options pick the steps, and when none is picked all of them run. The archive name that
 * extract reads comes from the options and matches the local name that download stages it under.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

class KdoEclipsePrepare
    extends AbstractRioCommand<KdoEclipsePrepareOptions>
    implements KdoEclipsePrepareCommand {
  
  private final KdoDirs dirs;

  @Inject
  public KdoEclipsePrepare(KdoDirs dirs) {
    this.dirs = dirs;
  }

  protected String getCommandName() {
    return "kdo eclipse prepare";
  }

  @Override
  protected KdoEclipsePrepareOptions newOptions() {
    return new KdoEclipsePrepareOptions();
  }

  @Override
  protected void executeCommand(KdoEclipsePrepareOptions options) {
    // This must run before any flag is read, because it turns every step on when no step was
    // given. Without it, a bare invocation would run nothing.
    options.all();
    
    HttpServer server = options.fileServer();
    Directory eclipseVar = dirs.eclipseVar();
    // The path is resolved even when extract is off. Its name equals the local name that download
    // maps the archive to, so extract finds what download staged.
    File eclipseTar = options.getKeplerFile(eclipseVar);
    Directory eclipseDir = eclipseVar.dirAt("eclipse");
    
    infoAction("dirs");
    info("Preparing directories.");
    // Only the extract step starts from an empty eclipse directory. A step run on its own, such as
    // --plugins, works on the installation already there.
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
    // The first map argument is the path on the server and the second is the file name under
    // eclipseVar.
    download(server)
        .to(eclipseVar)
        .map(
            "kdo/eclipse/eclipse-platform-4.4.1-linux-gtk-x86_64.tar.gz", 
            "eclipse-platform-4.4.1-linux-gtk-x86_64.tar.gz"
        )
        .exec();
  }
  
  private void extract(File eclipseTar, Directory eclipseVar) {
    infoAction("extract");
    info("Unpacking to %s", eclipseVar.getAbsolutePath());
    untar(eclipseTar)
        .gunzip()
        .toDir(eclipseVar);
  }
  
  private void plugins(Directory pluginsDir) {
    infoAction("plugins");
    info("Installing aditional plugins.");
    // The director is pointed at the eclipse directory because it looks for the eclipse launcher
    // there. All repositories and units go into a single director run.
    P2Director.at(pluginsDir)
        .repository("https://beust.com/eclipse")
        .repository("https://download.jboss.org/jbosstools/builds/staging/m2e-apt/all/repo")
        .repository("https://download.eclipse.org/releases/luna")
        .installIU("org.eclipse.jdt.feature.group/3.10.0.v20140925-0400")
        .installIU("org.eclipse.egit.feature.group/3.4.1.201406201815-r")
        .installIU("org.eclipse.m2e.feature.feature.group/1.5.0.20140606-0033")
        .installIU("org.jboss.tools.maven.apt.feature.feature.group/1.1.1.201409241934")
        .installIU("org.eclipse.tcf.te.terminals.feature.feature.group/1.2.0.201406042322")
        .installIU("org.testng.eclipse.feature.group/6.8.6.20141201_2240")
        .installIU("org.eclipse.wst.web_ui.feature.feature.group/3.6.1.v201409112028")
        .execute();
  }
  
  private void objectos(Directory eclipseDir) {
    infoAction("objectos");
    info("Applying objectos settings.");
    // The two entries are named relative to the /kdo/eclipse/prepare resource root and are copied
    // into the eclipse directory.
    resourcesAt("/kdo/eclipse/prepare")
        .add("configuration/config.ini")
        .add("icon-4.4.1.png")
        .copyTo(eclipseDir);
  }

}
