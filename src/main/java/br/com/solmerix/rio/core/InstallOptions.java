/*
 * JCommander options for "install": four step flags that default to off, plus a file server host
 * and a target path. fileServer and targetDir turn those two strings into an HttpServer and a
 * Directory.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class InstallOptions {

  @Parameter(names = "--prepare")
  boolean prepare = false;

  @Parameter(names = "--local")
  boolean local = false;

  @Parameter(names = "--workstations")
  boolean workstations = false;

  @Parameter(names = "--cleanup")
  boolean cleanup = false;

  @Parameter(names = "--server")
  String server = "fileserver.example";

  /**
   * Defaults to the filesystem root, so an install run without --target is copied under /.
   */
  @Parameter(names = "--target")
  String target = "/";

  InstallOptions() {
  }

  public HttpServer fileServer() {
    return HttpServer.at(server);
  }

  public Directory targetDir() {
    return Directory.at(target);
  }

}
