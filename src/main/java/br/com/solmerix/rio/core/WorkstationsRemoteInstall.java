/*
 * Pushes a source directory to every workstation in turn. For each host it packs the directory as
 * a tar stream, opens SSH to the workstation's name and runs "sudo tar" remotely to unpack into
 * the target. Errors are printed before disconnecting.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.core.os.Tar;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.ssh.RemoteCommand;
import br.com.solmerix.way.ssh.WaySSH;

import java.io.InputStream;
import java.util.List;

public class WorkstationsRemoteInstall {

  private final List<Workstation> workstations;

  private final Directory source;

  WorkstationsRemoteInstall(List<Workstation> workstations, Directory source) {
    this.workstations = workstations;
    this.source = source;
  }

  public void to(Directory target) {
    for (Workstation workstation : workstations) {
      // A new tar stream is made for each host, since one remote command consumes its input
      // stream.
      InputStream is = Tar.changeTo(source)
          .preserve()
          .add(".")
          .toStdout();

      // The host is the workstation's name; its IP field is not used here.
      WaySSH ssh = WaySSH.ssh()
          .toHost(workstation.getName())
          .connect();

      // single-quote the path so the remote shell takes it literally
      String quotedPath = "'" + target.getAbsolutePath().replace("'", "'\\''") + "'";
      // For example, the target /opt/a'b becomes '/opt/a'\''b' in the command.
      String cmd = String.format("sudo tar xpf - -C %s", quotedPath);
      RemoteCommand command = ssh.execute(cmd, is);
      List<Exception> exceptions = command.getExceptions();
      // Errors are only printed; the loop still disconnects and moves on to the next workstation.
      for (Exception exception : exceptions) {
        exception.printStackTrace();
      }

      ssh.disconnect();
    }
  }
}
