/*
 * Stand-in for the maker's br.com.solmerix.way.ssh.ScpUpload (not available): copies a file or a
 * folder (recursively) to a path on a host with scp.
 */
package br.com.solmerix.way.ssh;

import java.io.File;
import java.util.List;

public class ScpUpload {

  private final File file;

  private String host;

  private String remotePath;

  ScpUpload(File file) {
    this.file = file;
  }

  public ScpUpload toHost(String host) {
    this.host = host;
    return this;
  }

  public ScpUpload at(String remotePath) {
    this.remotePath = remotePath;
    return this;
  }

  public Scp send() {
    List<String> scp = SshProcess.command("scp");
    scp.add("-r");
    scp.add(file.getAbsolutePath());
    scp.add(host + ":" + remotePath);
    return new Scp(SshProcess.run(scp, null));
  }

}
