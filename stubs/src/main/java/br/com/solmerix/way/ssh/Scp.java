/*
 * Stand-in for the maker's br.com.solmerix.way.ssh.Scp (not available): the outcome of an upload.
 */
package br.com.solmerix.way.ssh;

import java.util.List;

public class Scp {

  private final List<Exception> exceptions;

  Scp(List<Exception> exceptions) {
    this.exceptions = exceptions;
  }

  public boolean success() {
    return exceptions.isEmpty();
  }

  public List<Exception> getExceptions() {
    return exceptions;
  }

}
