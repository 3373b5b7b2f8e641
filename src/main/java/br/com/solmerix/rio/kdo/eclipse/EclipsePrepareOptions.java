/*
 * Holds the JCommander options for kdo eclipse prepare: four step switches, all off by default,
 * and the file server host. From these values it builds the server handle and the Kepler archive's
 * local file and URL.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.base.Throwables;
import com.google.common.primitives.Booleans;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

@Parameters
class EclipsePrepareOptions {

  @Parameter(names = "--download")
  boolean download = false;

  @Parameter(names = "--extract")
  boolean extract = false;

  @Parameter(names = "--plugins")
  boolean plugins = false;

  @Parameter(names = "--objectos")
  boolean objectos = false;

  @Parameter(names = "--server")
  String server = "files.example";

  public HttpServer fileServer() {
    return HttpServer.at(server);
  }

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

  // when no step was chosen, every step is selected
  public void all() {
    // The flags are copied into an array so Booleans.contains can test whether any was set. For
    // example, --plugins alone keeps only plugins, and no flags selects all four.
    boolean[] all = {
      download, extract,
      plugins, objectos
    };
    if (!Booleans.contains(all, true)) {
      this.download = true;
      this.extract = true;
      this.plugins = true;
      this.objectos = true;
    }
  }

}
