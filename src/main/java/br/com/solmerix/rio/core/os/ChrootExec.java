/*
 * Turns a finished write phase into a Chroot, reading the shell's output first.
 */
package br.com.solmerix.rio.core.os;

import java.util.List;

abstract class ChrootExec {

  final ChrootProc proc;

  public ChrootExec(ChrootProc proc) {
    this.proc = proc;
  }

  final Chroot build() {
    List<String> stdout = proc.stdout();

    // Destroying only after reading keeps the shell alive until its output reaches end of stream.
    proc.destroy();

    return new Chroot(this, stdout);
  }

  List<String> getCmds() {
    return proc.getCmds();
  }

  List<Exception> getExceptions() {
    return proc.getExceptions();
  }

}
