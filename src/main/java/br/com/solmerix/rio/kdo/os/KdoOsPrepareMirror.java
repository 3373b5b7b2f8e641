/*
 * When the mirror flag is set, uploads the distfiles and packages directories from inside the
 * mount directory to the configured server over scp, one at a time. It stops with an exception at
 * the first failed upload, so the second directory is skipped if the first fails.
 */
package br.com.solmerix.rio.kdo.os;

import br.com.solmerix.way.ssh.Scp;
import br.com.solmerix.way.ssh.WaySSH;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

class KdoOsPrepareMirror {

  private final KdoOsPrepareOptions options;

  public KdoOsPrepareMirror(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.mirror) {
      execute0();
    }
  }

  private void execute0() {
    File mountDir = options.getMountDir();

    // A leading slash in the child still resolves under the parent; for example, mount dir /m
    // gives /m/usr/portage/distfiles.
    File distfiles = new File(mountDir, "/usr/portage/distfiles");
    File packages = new File(mountDir, "/usr/portage/packages");

    List<File> dirs = ImmutableList.of(distfiles, packages);
    
    for (File dir : dirs) {
      // copy the directory to the webserver
      Scp scp = WaySSH.scp()
          .file(dir)
          .toHost(options.server)
          .at("/var/www/localhost/htdocs/kdo/os/" + options.version)
          .send();

      if (!scp.success()) {
        List<Exception> exs = scp.getExceptions();

        for (Exception ex : exs) {
          ex.printStackTrace();
        }
        throw new IllegalStateException("Could not upload " + dir + " to " + options.server);
      }
    }
    
  }

}
