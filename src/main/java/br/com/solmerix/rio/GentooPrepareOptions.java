package br.com.solmerix.rio;

import com.beust.jcommander.Parameter;

/**
 * The options of the prepare commands (sao os prepare, iro eto prepare, eto os prepare): which
 * steps run, and the file server. A command's code (sao, iro, eto) names its folder on the server
 * and its resources. Also the context make.conf is rendered with: {{server}} and {{version}} come
 * from here.
 */
public abstract class GentooPrepareOptions {

  public String version = RioVersion.VERSION.get();

  @Parameter(names = "--stage")
  public boolean stage = false;

  @Parameter(names = "--objectos")
  public boolean objectos = false;

  @Parameter(names = "--ekernel")
  public boolean ekernel = false;

  @Parameter(names = "--realtek")
  public boolean realtek = false;

  @Parameter(names = "--eworld")
  public boolean eworld = false;

  @Parameter(names = "--revdep")
  public boolean revdep = false;

  @Parameter(names = "--grub")
  public boolean grub = false;

  @Parameter(names = "--rio")
  public boolean rio = false;

  @Parameter(names = "--extras")
  public boolean extras = false;

  @Parameter(names = "--usepkg")
  public boolean usepkg = false;

  @Parameter(names = "--server")
  public String server = "files.example";

  /**
   * Server files.example, code sao and version 1.0 give files.example/sao/os/1.0, where the stage3
   * and portage archives lie.
   */
  public HttpServer fileServer() {
    return HttpServer.at(String.format("%s/%s/os/%s", server, getCode(), version));
  }

  /**
   * files.example/gentoo/distfiles, where the mirror commands upload the distfiles.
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
    return String.format("/etc/local.d/00-%s-ssh-key.start", user());
  }

  /**
   * The system's user, named after the code.
   */
  public String user() {
    return getCode();
  }

  public String userHome() {
    return String.format("/%s", user());
  }

  protected abstract String getCode();

}
