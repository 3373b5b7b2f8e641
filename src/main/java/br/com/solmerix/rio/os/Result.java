/*
 * Holds a finished process's exit value. hasExitValue compares against it; for example,
 * hasExitValue(0) is true for a zero exit.
 */
package br.com.solmerix.rio.os;

public class Result {

  private final int exitValue;

  Result(int exitValue) {
    this.exitValue = exitValue;
  }

  public boolean hasExitValue(int exitValue) {
    return this.exitValue == exitValue;
  }

  public int exitValue() {
    return exitValue;
  }

}
