/*
 * Holds the result of running a command script in a chroot shell: the commands sent, including the
 * trailing exit that ChrootAt adds, the captured output lines and the exceptions collected.
 * ChrootExec.build creates it, and Chroot.at starts a new script.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.HasStdout;

import java.io.File;
import java.util.List;

public class Chroot implements HasStdout {

  private final List<String> cmds;

  private final List<Exception> exceptions;

  private final List<String> stdout;

  Chroot(ChrootExec exec, List<String> stdout) {
    this.cmds = exec.getCmds();

    this.exceptions = exec.getExceptions();

    this.stdout = stdout;
  }

  public static ChrootAt at(File dir) {
    return new ChrootAt(dir);
  }

  /**
   * Only collected exceptions count here, not the shell's exit status.
   */
  public boolean success() {
    return exceptions.isEmpty();
  }

  public List<String> getCmds() {
    return cmds;
  }

  public List<String> stdout() {
    return stdout;
  }

  public List<Exception> getExceptions() {
    return exceptions;
  }

}
