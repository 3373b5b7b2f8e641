/*
 * Holds the outcome of one umount run, built either from the ProcStdout of a started process or
 * from the IOException that stopped it from starting.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.HasStdout;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

/**
 * Outcome of one umount command. success means no exception was recorded: umount ran and exited
 * with status 0.
 */
public class UmountPoint implements HasStdout {

  private final List<Exception> exceptions;
  private final List<String> stdout;

  /**
   * On a non-zero exit both lists are filled: the lines read and the exit status exception.
   */
  public UmountPoint(ProcStdout std) {
    this.exceptions = std.getExceptions();
    this.stdout = std.stdout();
  }

  /**
   * A start failure gives no output and one exception, so success() is false.
   */
  public UmountPoint(Exception e) {
    this.exceptions = ImmutableList.<Exception> of(e);
    this.stdout = ImmutableList.of();
  }

  public static UmountAt at(File dir) {
    return new UmountAt(dir);
  }

  public boolean success() {
    return exceptions.isEmpty();
  }

  @Override
  public List<String> stdout() {
    return stdout;
  }

  @Override
  public List<Exception> getExceptions() {
    return exceptions;
  }

}
