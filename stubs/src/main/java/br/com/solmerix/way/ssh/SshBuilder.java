/*
 * Stand-in for the maker's br.com.solmerix.way.ssh.SshBuilder (not available).
 */
package br.com.solmerix.way.ssh;

public class SshBuilder {

  SshBuilder() {}

  public HostBuider toHost(String host) {
    return new HostBuider(host);
  }

  public static class HostBuider {

    private final String host;

    private HostBuider(String host) {
      this.host = host;
    }

    public WaySSH connect() {
      return new WaySSH(host);
    }

  }

}
