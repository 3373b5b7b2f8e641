/*
 * Flags and path helpers for the sao mirror command. Remote and local stage3 locations both
 * include the fixed code "sao" and the version.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioVersion;
import br.com.solmerix.rio.sao.SaoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class SaoOsMirrorOptions {

  String version = RioVersion.VERSION.get();
  
  @Parameter(names = { "--quickpkg", "-q" })
  boolean quickpkg = false;
  
  @Parameter(names = { "--distfiles", "-d" })
  boolean distfiles = false;
  
  @Parameter(names = { "--packages", "-p" })
  boolean packages = false;
  
  @Parameter(names = { "--stage3", "-3" })
  boolean stage3 = false;
  
  @Parameter(names = { "--stage3-upload", "-3u" })
  boolean stage3Upload = false;
  
  @Parameter(names = "--server")
  String server = "files.example";

  public String remotePath() {
    // With version 1.0 the path is "/var/www/localhost/htdocs/sao/os/1.0".
    return String.format("/var/www/localhost/htdocs/%s/os/%s", getCode(), version);
  }

  public File stage3File(OsDirs dirs) {
    Directory osVar = dirs.osVar();
    // Same "sao-<version>.tar.gz" name that SaoOsInstallOptions uses, placed in the OS var
    // directory.
    String name = String.format("%s-%s.tar.gz", getCode(), version);
    return osVar.fileAt(name);
  }

  public OsDirs dirs(SaoDirs saoDirs) {
    Directory var = saoDirs.var();
    return new OsDirs(var);
  }

  private String getCode() {
    return "sao";
  }
  
}
