/*
 * Stand-in for the maker's br.com.solmerix.way.ssh.RemoteCommand (not available): the outcome of
 * a command run on a host.
 */
package br.com.solmerix.way.ssh;

import java.util.List;

public class RemoteCommand {

  private final List<Exception> exceptions;

  RemoteCommand(List<Exception> exceptions) {
    this.exceptions = exceptions;
  }

  public List<Exception> getExceptions() {
    return exceptions;
  }

}
