package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Captured output, and one exception when the process failed. Default empty lists give Success no
 * exceptions. The private constructor keeps the nested classes the only subtypes.
 */
public abstract class ProcStdout {

  private ProcStdout() {}

  static ProcStdout failed(Exception e) {
    return failed(ImmutableList.of(), e);
  }

  static ProcStdout failed(List<String> stdout, Exception e) {
    return new Failed(stdout, e);
  }

  static ProcStdout success(List<String> stdout) {
    return new Success(stdout);
  }

  List<Exception> getExceptions() {
    return ImmutableList.of();
  }

  List<String> stdout() {
    return ImmutableList.of();
  }

  public boolean success() {
    return getExceptions().isEmpty();
  }

  /**
   * Prints the captured lines to System.out and the exceptions to System.err.
   */
  public void print() {
    for (String line : stdout()) {
      System.out.println(line);
    }
    for (Exception e : getExceptions()) {
      e.printStackTrace();
    }
  }

  static class Failed extends ProcStdout {

    private final List<String> stdout;

    private final Exception e;

    public Failed(List<String> stdout, Exception e) {
      this.stdout = stdout;
      this.e = e;
    }

    @Override
    List<Exception> getExceptions() {
      return ImmutableList.of(e);
    }

    @Override
    List<String> stdout() {
      return stdout;
    }

  }

  static class Success extends ProcStdout {

    private final List<String> stdout;

    public Success(List<String> stdout) {
      this.stdout = stdout;
    }

    @Override
    List<String> stdout() {
      return stdout;
    }

  }
}
