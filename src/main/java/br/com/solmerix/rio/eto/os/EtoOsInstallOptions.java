/*
 * Holds the install command's flags, which JCommander fills from the command line, and derives
 * from them the names and paths the install builder is given. Most derived values join the fixed
 * code from getCode with the version, server or hd flag, so changing that code moves the server
 * path, stage3 name, resources dir and var directory together.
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
class EtoOsInstallOptions {

  /**
   * Defaults to RioVersion.VERSION, and feeds both fileServer and getStage3Name.
   */
  @Parameter(names = "--version")
  String version = RioVersion.VERSION.get();

  @Parameter(names = {"--device", "-d"})
  String device = "/dev/sdb";

  @Parameter(names = "--hd")
  String hd = "WDC_WD5000AAKX";

  @Parameter(names = {"--download", "-dl"})
  boolean download = false;

  @Parameter(names = {"--skip-download", "-no-dl"})
  boolean skipDownload = false;

  @Parameter(names = {"--partition", "-p"})
  boolean partition = false;

  @Parameter(names = {"--unpack", "-u"})
  boolean unpack = false;

  @Parameter(names = {"--grub", "-g"})
  boolean grub = false;
  
  /**
   * Used with no scheme added; the text goes as it is into the base passed to HttpServer.at.
   */
  @Parameter(names = "--server")
  String server = "files.example";

  /**
   * With the default server and version 1.0 the base is "files.example/eto/os/1.0".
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

  /**
   * e.g. version 1.0 gives eto-1.0.tar.gz, the same name used locally by getStage3File.
   */
  public String getStage3Name() {
    return String.format("%s-%s.tar.gz", getCode(), version);
  }

  /**
   * Resolves under osVar, the directory EtoOsInstall passes to the builder as its temp dir.
   */
  public File getStage3File(OsDirs dirs) {
    Directory osVar = dirs.osVar();
    return osVar.fileAt(getStage3Name());
  }
  
  /**
   * With the default --hd this gives disk/WDC_WD5000AAKX.sfdisk.
   */
  public String sfdiskName() {
    return String.format("disk/%s.sfdisk", hd);
  }
  
  /**
   * Appends the number directly: /dev/sdb and 3 give /dev/sdb3.
   */
  public String dev(int i) {
    return device + i;
  }
  
  public OsDirs dirs(EtoDirs etoDirs) {
    Directory var = etoDirs.var(getCode());
    return new OsDirs(var);
  }
  
  /**
   * With the code eto this gives "/eto/os", with a leading slash.
   */
  public String resourcesDir() {
    return String.format("/%s/os", getCode());
  }

  /**
   * Single source of the code used by every derived name and path here.
   */
  private String getCode() {
    return "eto";
  }

}
