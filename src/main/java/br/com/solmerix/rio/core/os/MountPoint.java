/*
 * Holds the result of one mount command: either the exceptions and output lines taken from its
 * ProcStdout, or a single exception with no output when the process could not start. MountPoint.at
 * begins building the command.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.HasStdout;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

class MountPoint implements HasStdout {

  private final List<Exception> exceptions;
  private final List<String> stdout;

  public MountPoint(ProcStdout std) {
    this.exceptions = std.getExceptions();
    this.stdout = std.stdout();
  }

  public MountPoint(Exception e) {
    this.exceptions = ImmutableList.<Exception> of(e);
    this.stdout = ImmutableList.of();
  }

  public static MountPointAt at(File dir) {
    return new MountPointAt(dir);
  }

  @Override
  public List<Exception> getExceptions() {
    return exceptions;
  }

  @Override
  public List<String> stdout() {
    return stdout;
  }

}
