package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.HasStdout;

import java.util.List;

/**
 * The outcome of one process: its stdout lines, or the exception that kept it from running.
 */
abstract class ProcResult implements HasStdout {

  private final ProcStdout std;

  ProcResult(ProcStdout std) {
    this.std = std;
  }

  public boolean success() {
    return std.success();
  }

  @Override
  public List<Exception> getExceptions() {
    return std.getExceptions();
  }

  @Override
  public List<String> stdout() {
    return std.stdout();
  }

}
