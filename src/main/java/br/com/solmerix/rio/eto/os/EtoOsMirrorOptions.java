/*
 * Holds the mirror command's step flags and server, and derives the remote path, stage3 file and
 * var directories from the fixed code and version.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioVersion;
import br.com.solmerix.rio.eto.EtoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class EtoOsMirrorOptions {

  String version = RioVersion.VERSION.get();

  @Parameter(names = {"--quickpkg", "-q"})
  boolean quickpkg = false;

  /**
   * Here -d means --distfiles, while in install and upgrade it means --device.
   */
  @Parameter(names = {"--distfiles", "-d"})
  boolean distfiles = false;

  @Parameter(names = {"--packages", "-p"})
  boolean packages = false;

  @Parameter(names = {"--stage3", "-3"})
  boolean stage3 = false;

  @Parameter(names = {"--stage3-upload", "-3u"})
  boolean stage3Upload = false;

  @Parameter(names = "--server")
  String server = "files.example";

  /**
   * e.g. version 1.0 gives /var/www/localhost/htdocs/eto/os/1.0.
   */
  public String remotePath() {
    return String.format(
        "/var/www/localhost/htdocs/%s/os/%s",
        getCode(),
        version);
  }

  public File stage3File(OsDirs dirs) {
    Directory osVar = dirs.osVar();

    // Builds the same eto-version.tar.gz name as the install options' getStage3Name, so with equal
    // versions both refer to one file under osVar.
    String name = String.format("%s-%s.tar.gz", getCode(), version);

    return osVar.fileAt(name);
  }

  /**
   * Uses etoDirs.var with the same code as install, so both work in the same var directory.
   */
  public OsDirs dirs(EtoDirs etoDirs) {
    Directory var = etoDirs.var(getCode());
    return new OsDirs(var);
  }

  private String getCode() {
    return "eto";
  }

}
