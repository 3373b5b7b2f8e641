/*
 * Options of kdo eclipse install: four step flags plus the download server, and helpers that name
 * the archive for a fixed version, both locally and remotely.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.base.Throwables;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

@Parameters
class KdoEclipseInstallOptions {

  String version = "0.0.1";

  @Parameter(names = "--backup")
  boolean backup;

  @Parameter(names = "--download")
  boolean download;

  @Parameter(names = "--extract")
  boolean extract;

  @Parameter(names = "--objectos")
  boolean objectos;

  @Parameter(names = "--server")
  String server = "mirror.example";

  public KdoEclipseInstallOptions() {
  }

  public File getEclipseFile(Directory kdo) {
    // For the fixed version this is eclipse-kdo-0.0.1.tar.bz2 in kdo, the name that download
    // writes and extract reads.
    String name = String.format("eclipse-kdo-%s.tar.bz2", version);
    return kdo.fileAt(name);
  }

  public URL getEclipseUrl(Directory kdo) {
    return newUrl("%s/kdo/eclipse/%s/eclipse-kdo-%s.tar.bz2");
  }

  private URL newUrl(String path) {
    try {
      String endpoint = String.format("http://%s", server);
      String url = String.format(path, endpoint, version, version);
      return new URL(url);
    } catch (MalformedURLException e) {
      // A server value that makes a malformed URL surfaces as an unchecked exception.
      throw Throwables.propagate(e);
    }
  }

  public void all() {
    // Turns on all four steps only when none was chosen explicitly.
    if (!backup && !download && !extract && !objectos) {
      backup = true;
      download = true;
      extract = true;
      objectos = true;
    }
  }

}
