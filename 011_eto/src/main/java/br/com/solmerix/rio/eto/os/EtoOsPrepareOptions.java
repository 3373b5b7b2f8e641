package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioVersion;
import br.com.solmerix.rio.eto.EtoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

/**
 * Also the context make.conf is rendered with: {{server}} and {{version}} come from here.
 */
@Parameters
class EtoOsPrepareOptions {

  String version = RioVersion.VERSION.get();

  @Parameter(names = "--stage")
  boolean stage = false;

  @Parameter(names = "--objectos")
  boolean objectos = false;

  @Parameter(names = "--ekernel")
  boolean ekernel = false;

  @Parameter(names = "--realtek")
  boolean realtek = false;

  @Parameter(names = "--eworld")
  boolean eworld = false;

  @Parameter(names = "--revdep")
  boolean revdep = false;

  @Parameter(names = "--grub")
  boolean grub = false;

  @Parameter(names = "--rio")
  boolean rio = false;

  @Parameter(names = "--bdo")
  boolean bdo = false;

  @Parameter(names = "--extras")
  boolean extras = false;

  @Parameter(names = "--usepkg")
  boolean usepkg = false;

  @Parameter(names = "--server")
  String server = "files.example";

  /**
   * With the default server and version 1.0 the base is "files.example/eto/os/1.0", where the
   * stage3 and portage archives lie.
   */
  public HttpServer fileServer() {
    return HttpServer.at(String.format("%s/%s/os/%s", server, getCode(), version));
  }

  /**
   * files.example/gentoo/distfiles, where eto os mirror uploads the distfiles.
   */
  public HttpServer distfilesServer() {
    return HttpServer.at(String.format("%s/gentoo/distfiles", server));
  }

  public String resourcesDir() {
    return String.format("/%s/os/prepare", getCode());
  }

  public String resourcesList() {
    return String.format("/%s/os/list/files.txt", getCode());
  }

  public String resourcesMap() {
    return String.format("/%s/os/list/map.txt", getCode());
  }

  public String sshKeyScriptName() {
    return String.format("/etc/local.d/00-%s-ssh-key.start", getCode());
  }

  public String user() {
    return getCode();
  }

  public String userHome() {
    return String.format("/%s", user());
  }

  public OsDirs dirs(EtoDirs etoDirs) {
    Directory var = etoDirs.var(getCode());
    return new OsDirs(var);
  }

  private String getCode() {
    return "eto";
  }

}
