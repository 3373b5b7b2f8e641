/*
 * Stand-in for the maker's br.com.solmerix.way.ssh.WaySSH (not available): ssh sessions and scp
 * uploads through the OpenSSH client programs, as the current user with their ssh settings.
 */
package br.com.solmerix.way.ssh;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class WaySSH {

  private final String host;

  WaySSH(String host) {
    this.host = host;
  }

  public static ScpBuilder scp() {
    return new ScpBuilder();
  }

  public static SshBuilder ssh() {
    return new SshBuilder();
  }

  /**
   * Runs the command on the host with stdin fed from the stream.
   */
  public RemoteCommand execute(String command, InputStream stdin) {
    return new RemoteCommand(run(command, stdin));
  }

  /**
   * Runs String.format(format, args) on the host; failures are printed.
   */
  public WaySSH execute(String format, Object... args) {
    for (Exception exception : run(String.format(format, args), null)) {
      System.err.println(exception.getMessage());
    }
    return this;
  }

  /**
   * Each execute is its own ssh run, so no connection stays open to be closed.
   */
  public void disconnect() {}

  private List<Exception> run(String command, InputStream stdin) {
    List<String> ssh = SshProcess.command("ssh");
    ssh.add(host);
    ssh.add(command);
    return SshProcess.run(ssh, stdin);
  }

  public static class ScpBuilder {

    private ScpBuilder() {}

    public ScpUpload file(File file) {
      return new ScpUpload(file);
    }

  }

}
