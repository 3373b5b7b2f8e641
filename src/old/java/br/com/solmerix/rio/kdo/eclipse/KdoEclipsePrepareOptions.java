/*
 * Holds the IDE preparation flags and the server name, and derives the archive's local file and
 * download URL from them. all() gives meaning to the case where no flag was passed: every step
 * runs.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.base.Throwables;
import com.google.common.primitives.Booleans;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

@Parameters
class KdoEclipsePrepareOptions {

  @Parameter(names = "--download")
  boolean download = false;

  @Parameter(names = "--extract")
  boolean extract = false;

  @Parameter(names = "--plugins")
  boolean plugins = false;

  @Parameter(names = "--objectos")
  boolean objectos = false;

  @Parameter(names = "--server")
  String server = "downloads.example";

  public File getKeplerFile(Directory eclipseVar) {
    return eclipseVar.fileAt("eclipse-jee-kepler-SR1-linux-gtk-x86_64.tar.gz");
  }

  public URL getKeplerUrl() {
    return newUrl("%s/kdo/eclipse/eclipse-jee-kepler-SR1-linux-gtk-x86_64.tar.gz");
  }

  private URL newUrl(String path) {
    try {
      String endpoint = String.format("http://%s", server);
      String url = String.format(path, endpoint);
      return new URL(url);
    } catch (MalformedURLException e) {
      throw Throwables.propagate(e);
    }
  }

  // no step selected means all steps
  public void all() {
    boolean[] all = { download, extract, plugins, objectos };

    // If any single flag is set, the others are left untouched; for example, --extract alone runs
    // only extract.
    if (!Booleans.contains(all, true)) {
      download = true;
      extract = true;
      plugins = true;
      objectos = true;
    }
  }
  
}
