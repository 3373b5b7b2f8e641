/*
 * Base for staging scripts. execute(Chroot) stores the chroot while the subclass's execute() runs,
 * and the protected helpers forward file, emerge, kernel and output calls to it. The field is
 * cleared in finally, so an instance runs with one chroot at a time and can be used again
 * afterwards.
 */
package br.com.solmerix.rio.os;

import java.util.Objects;

public abstract class AbstractStagingScript implements StagingScript {

  private Chroot chroot;

  @Override
  public final void execute(Chroot chroot) {
    // A nested call made during a run throws here instead of replacing the chroot.
    if (this.chroot != null) {
      throw new IllegalStateException("Re-entry is not allowed.");
    }

    this.chroot = Objects.requireNonNull(chroot, "chroot");

    try {
      execute();
    } finally {
      this.chroot = null;
    }
  }

  protected abstract void execute();

  protected FileDsl file(String filename) {
    return chroot().file(filename);
  }

  protected FileDsl file(String filename, int mode) {
    return chroot().file(filename, mode);
  }

  protected void emerge(String atom) {
    chroot().emerge(atom);
  }

  protected void emergeWebrsync() {
    chroot().emergeWebrsync();
  }

  protected void emergeWebrsync(String snapshot) {
    chroot().emergeWebrsync(snapshot);
  }

  protected KernelDsl kernel() {
    return chroot().kernel();
  }

  protected OutputDsl output(String path) {
    return chroot().output(path);
  }

  protected OutputDsl output(String path, int mode) {
    return chroot().output(path, mode);
  }

  private Chroot chroot() {
    return chroot;
  }

}
