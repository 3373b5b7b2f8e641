/*
 * Options for installing one database instance, identified by engine and name, with the URL and
 * local paths derived from them; the version is fixed here and cannot be set from the command
 * line.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.base.Throwables;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

@Parameters
class BdoInstallOptions {

  String version = "0.1.0";

  @Parameter(names = {"--engine", "-e"})
  String engine = "mysql";

  @Parameter(names = {"--name", "-n"})
  String name = "default";

  @Parameter(names = {"--port", "-p"})
  int port = 3306;

  @Parameter(names = {"--prepare-only"})
  boolean prepareOnly = false;

  @Parameter(names = {"--server"})
  String server = "packages.example";

  public Directory installVar(BdoDirs dirs) {
    String child = String.format("%s-%s", engine, name);
    Directory bdoVar = dirs.bdoVar();
    return bdoVar.dirAt(child);
  }

  public URL getDataUrl() {
    String url = String.format("http://%s/bdo/%s-%s.tar.bz2", server, engine, version);
    return newUrl(url);
  }

  public File getDataFile(BdoDirs dirs) {
    Directory bdoVar = dirs.bdoVar();
    // Named by engine and version only, so every name of one engine shares
    // bdoVar/mysql-0.1.0.tar.bz2.
    String name = String.format("%s-%s.tar.bz2",
        engine,
        version);
    return bdoVar.fileAt(name);
  }

  public Directory getDataDir(BdoDirs dirs) {
    Directory installVar = installVar(dirs);
    // The instance folder's var/lib tree: mysql and default give
    // bdoVar/mysql-default/var/lib/mysql/mysql-default.
    String dir = String.format("var/lib/%s/%s-%s", engine, engine, name);
    return installVar.dirAt(dir);
  }

  public File getMoveFile(BdoDirs dirs) {
    Directory bdoVar = dirs.bdoVar();
    String child = String.format("%s-%s-move.tar", engine, name);
    return bdoVar.fileAt(child);
  }

  /**
   * Same as the instance folder name, for example mysql-default.
   */
  public String getScriptName() {
    return String.format("%s-%s", engine, name);
  }

  /**
   * A malformed URL is rethrown unchecked through Throwables.propagate.
   */
  private URL newUrl(String url) {
    try {
      return new URL(url);
    } catch (MalformedURLException e) {
      throw Throwables.propagate(e);
    }
  }

}
