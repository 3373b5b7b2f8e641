package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The shell never started (its proc holds the exception), or writing the commands to it failed
 * with e.
 */
class ChrootExecFailed extends ChrootExec {

  private final List<Exception> exceptions;

  public ChrootExecFailed(ChrootProc proc) {
    super(proc);
    this.exceptions = ImmutableList.of();
  }

  public ChrootExecFailed(ChrootProc proc, Exception e) {
    super(proc);
    this.exceptions = ImmutableList.of(e);
  }

  @Override
  List<Exception> getExceptions() {
    return ImmutableList.<Exception> builder()
        .addAll(super.getExceptions())
        .addAll(exceptions)
        .build();
  }

}
