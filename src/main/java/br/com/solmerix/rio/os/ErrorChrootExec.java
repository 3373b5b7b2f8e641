/*
 * Stands in for a chroot step chain once a step has failed, holding the exception and absorbing
 * every later call, so the rest of a chain runs nothing and still compiles as one expression.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;
import br.com.solmerix.io.Directory;

/**
 * Returned after a failure. Every step does nothing and returns this, so a chain continues without
 * running anything.
 */
class ErrorChrootExec implements ChrootExec {

  /**
   * Set once in the constructor from the failure that ended the chain.
   */
  private final Exception exception;

  public ErrorChrootExec(Exception exception) {
    this.exception = exception;
  }

  @Override
  public ChrootExec fileWrite(Directory directory, String target, int mode, ByteSource bs) {
    return this;
  }

  @Override
  public ChrootExec emerge(String atom) {
    return this;
  }

  @Override
  public ChrootExec emergeWebrsync() {
    return this;
  }

  @Override
  public ChrootExec emergeWebrsync(String snapshot) {
    return this;
  }

  @Override
  public ChrootExec execute(String command) {
    return this;
  }

  @Override
  public ChrootExec outputCopy(String outputdir, int mode, String source) {
    return this;
  }

  @Override
  public ChrootExec outputMkdirs(String outputdir) {
    return this;
  }

  /**
   * Has nothing to release, since this object holds no process or shell.
   */
  @Override
  public void stop() {}

}
