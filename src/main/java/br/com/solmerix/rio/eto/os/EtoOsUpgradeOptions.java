/*
 * Holds the JCommander flags for eto os upgrade and derives names and paths from them using the
 * fixed code "eto". It yields a file server base of server/eto/os/version, a stage3 name of
 * eto-version.tar.gz, and OS dirs under the eto var directory.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioVersion;
import br.com.solmerix.rio.eto.EtoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class EtoOsUpgradeOptions {

  /**
   * Defaults to the running Rio version, which also selects the stage3 name and the server path.
   */
  @Parameter(names = "--version")
  String version = RioVersion.VERSION.get();

  @Parameter(names = {"--device", "-d"})
  String device = "/dev/sdb";

  @Parameter(names = {"--download", "-dl"})
  boolean download = false;

  /**
   * Suppresses the download even when --download is set.
   */
  @Parameter(names = {"--skip-download", "-no-dl"})
  boolean skipDownload = false;

  @Parameter(names = {"--unpack", "-u"})
  boolean unpack = false;

  @Parameter(names = {"--grub", "-g"})
  boolean grub = false;

  @Parameter(names = "--server")
  String server = "files.example";

  /**
   * With the default server and version 1.2, the base is files.example/eto/os/1.2.
   */
  public HttpServer fileServer() {
    String base =
        String.format(
            "%s/%s/os/%s",
            server,
            getCode(),
            version);

    return HttpServer.at(base);
  }

  public String getStage3Name() {
    return String.format("%s-%s.tar.gz", getCode(), version);
  }

  public File getStage3File(OsDirs dirs) {
    Directory osVar = dirs.osVar();
    return osVar.fileAt(getStage3Name());
  }

  /**
   * Appends the partition number to the device path, so dev(3) with the default device gives
   * /dev/sdb3.
   */
  public String dev(int i) {
    return device + i;
  }

  public OsDirs dirs(EtoDirs etoDirs) {
    Directory var = etoDirs.var(getCode());
    return new OsDirs(var);
  }

  /**
   * Gives the absolute path /eto/os whatever the version.
   */
  public String resourcesDir() {
    return String.format("/%s/os", getCode());
  }

  private String getCode() {
    return "eto";
  }

}
