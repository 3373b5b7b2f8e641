/*
 * Command-line options for installing the sao system, with helpers that turn them into the server,
 * file, disk-layout and device names the install uses. Each derived name combines the fixed code
 * "sao" with the version, drive model or device path.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioVersion;
import br.com.solmerix.rio.sao.SaoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class SaoOsInstallOptions {
  
  @Parameter(names = "--version")
  String version = RioVersion.VERSION.get();
  
  @Parameter(names = { "--device", "-d" })
  String device = "/dev/sdb";
  
  @Parameter(names = "--hd")
  String hd = "WDC_WD5000AAKX";
  
  @Parameter(names = { "--download", "-dl" })
  boolean download = false;
  
  @Parameter(names = { "--skip-download", "-no-dl" })
  boolean skipDownload = false;
  
  @Parameter(names = { "--partition", "-p" })
  boolean partition = false;
  
  @Parameter(names = { "--unpack", "-u" })
  boolean unpack = false;
  
  @Parameter(names = { "--grub", "-g" })
  boolean grub = false;
  
  @Parameter(names = "--server")
  String server = "files.example";

  public HttpServer fileServer() {
    // With version 1.0 this gives the HTTP base "<server>/sao/os/1.0".
    String base = String.format("%s/%s/os/%s", server, getCode(), version);
    return HttpServer.at(base);
  }

  public String getStage3Name() {
    // For example "sao-1.0.tar.gz"; SaoOsMirrorOptions.stage3File builds the same name.
    return String.format("%s-%s.tar.gz", getCode(), version);
  }
  
  public File getStage3File(OsDirs dirs) {
    Directory osVar = dirs.osVar();
    return osVar.fileAt(getStage3Name());
  }
  
  public String sfdiskName() {
    // With the default drive this yields "disk/WDC_WD5000AAKX.sfdisk".
    return String.format("disk/%s.sfdisk", hd);
  }

  public String dev(int i) {
    // The partition number is appended directly, so dev(1) on the default device is "/dev/sdb1".
    return device + i;
  }

  public OsDirs dirs(SaoDirs saoDirs) {
    Directory var = saoDirs.var();
    return new OsDirs(var);
  }

  public String resourcesDir() {
    // Always "/sao/os".
    return String.format("/%s/os", getCode());
  }

  private String getCode() {
    return "sao";
  }
  
}
