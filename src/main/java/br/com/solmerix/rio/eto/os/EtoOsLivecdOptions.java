package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.RioVersion;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class EtoOsLivecdOptions {

  String version = RioVersion.VERSION.get();

  @Parameter(names = "--download")
  boolean download = false;

  @Parameter(names = "--stage")
  boolean stage = false;

  @Parameter(names = "--emerge")
  boolean emerge = false;

  @Parameter(names = "--server")
  String server = "files.example";

  /**
   * With the default server and version 1.0 the base is "files.example/eto/os/1.0", where the
   * install iso and the portage snapshot lie.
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

  private String getCode() {
    return "eto";
  }

}
