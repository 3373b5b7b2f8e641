/*
 * Holds the prepare command's flags, parsed by JCommander. Every step flag defaults to off, and
 * the server defaults to a fixed host name.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.primitives.Booleans;

import java.io.File;

@Parameters
class KdoEclipsePrepareOptions {
  
  @Parameter(names = "--download")
  boolean download = false;
  
  @Parameter(names = "--extract")
  boolean extract = false;
  
  @Parameter(names = "--plugins")
  boolean plugins = false;
  
  @Parameter(names = "--objectos")
  boolean objectos = false;
  
  @Parameter(names = "--server")
  String server = "rio.example";
  
  public HttpServer fileServer() {
    return HttpServer.at(server);
  }
  
  /**
   * Resolves the archive by its fixed file name inside the given directory.
   */
  public File getKeplerFile(Directory eclipseVar) {
    return eclipseVar.fileAt(getName());
  }
  
  /**
   * When no step flag is set, this turns all four on. With no flags the command runs download,
   * extract, plugins and objectos, while --plugins alone leaves only plugins on.
   */
  public void all() {
    boolean[] all = {
        download, extract, plugins, objectos    
    };
    
    if (!Booleans.contains(all, true)) {
      download = true;
      extract = true;
      plugins = true;
      objectos = true;
    }
  }
  
  private String getName() {
    return "eclipse-platform-4.4.1-linux-gtk-x86_64.tar.gz";
  }
  
}
