/*
 * Options for mirroring the iro eto image: flags to build and upload the stage3 tarball, the
 * target server, and paths derived from the code "iro" and the version.
 */
package br.com.solmerix.rio.iro;

import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioVersion;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class IroEtoMirrorOptions {

  /**
   * Defaults to the running rio version, which names both the remote folder and the tarball.
   */
  String version = RioVersion.VERSION.get();

  @Parameter(names = { "--stage3", "-3" })
  boolean stage3 = false;

  @Parameter(names = { "--stage3-upload", "-3u" })
  boolean stage3Upload = false;

  @Parameter(names = "--server")
  String server = "files.example";

  /**
   * Version 1.0 gives /var/www/localhost/htdocs/iro/os/1.0.
   */
  public String remotePath() {
    return String.format("/var/www/localhost/htdocs/%s/os/%s", getCode(), version);
  }

  /**
   * The folder iro eto prepare builds the image in.
   */
  public Directory mountDir(IroDirs dirs) {
    return dirs(dirs).mountDir();
  }

  /**
   * iro-1.0.tar.gz under the os var directory.
   */
  public File stage3File(IroDirs dirs) {
    Directory osVar = dirs(dirs).osVar();
    return osVar.fileAt(String.format("%s-%s.tar.gz", getCode(), version));
  }

  private OsDirs dirs(IroDirs iroDirs) {
    // A fresh OsDirs rooted at iro's var folder is built on each call; mountDir and stage3File
    // both resolve through it.
    return new OsDirs(iroDirs.var());
  }

  private String getCode() {
    return "iro";
  }

}
