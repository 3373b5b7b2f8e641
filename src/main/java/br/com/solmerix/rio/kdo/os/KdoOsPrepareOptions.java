/*
 * Holds the flags parsed from the command line and derives the paths and URLs the preparation
 * steps use from them. The directory getters call mkdirs on each call, so asking for a path also
 * tries to create it on disk.
 */
package br.com.solmerix.rio.kdo.os;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.base.Throwables;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

@Parameters
class KdoOsPrepareOptions {

  /**
   * Not bound to a flag; it selects the versioned folder in the download URLs and in the mirror's
   * upload path.
   */
  String version = "v0.0.1";

  @Parameter(names = "--stage3")
  boolean stage3 = false;

  @Parameter(names = "--portage")
  boolean portage = false;

  @Parameter(names = "--objectos")
  boolean objectos = false;

  @Parameter(names = "--ekernel")
  boolean ekernel = false;

  @Parameter(names = "--eworld")
  boolean eworld = false;

  @Parameter(names = "--mirror")
  boolean mirror = false;

  @Parameter(names = "--server")
  String server = "downloads.example";

  @Parameter(names = "--target")
  String target = "~/rio/kdo/os";

  public File getStage3File() {
    File dir = getTargetDir();
    return new File(dir, "stage3-amd64.tar.bz2");
  }

  public URL getStage3Url() {
    return newUrl("%s/kdo/os/%s/stage3-amd64.tar.bz2");
  }

  public File getPortageSnapshotFile() {
    File dir = getTargetDir();
    return new File(dir, "portage.tar.bz2");
  }

  public URL getPortageSnapshotUrl() {
    return newUrl("%s/kdo/os/%s/portage.tar.bz2");
  }

  File getMountDir() {
    File baseDir = getTargetDir();
    File dir = new File(baseDir, "mnt/gentoo");
    dir.mkdirs();
    return dir;
  }

  File getTargetDir() {
    String path = target;
    // java.io.File does not expand the shell's home shortcut
    if (path != null && path.startsWith("~/")) {
      // The substring keeps the slash, so with user.home set to /home/u, the default ~/rio/kdo/os
      // becomes /home/u/rio/kdo/os; only a leading ~/ is expanded.
      path = System.getProperty("user.home") + path.substring(1);
    }
    File dir = new File(path);
    dir.mkdirs();
    return dir;
  }

  private URL newUrl(String path) {
    try {
      String endpoint = String.format("http://%s", server);
      String url = String.format(path, endpoint, version);
      return new URL(url);
    } catch (MalformedURLException e) {
      // Throwables.propagate wraps the checked MalformedURLException in an unchecked exception, so
      // callers need no throws clause.
      throw Throwables.propagate(e);
    }
  }
  
}
