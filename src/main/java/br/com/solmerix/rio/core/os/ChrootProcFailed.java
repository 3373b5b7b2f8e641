/*
 * Represents a shell that could not start: it reports the start exception, produces no output, and
 * has no process to destroy.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.util.List;

class ChrootProcFailed extends ChrootProc {

  final Exception e;

  public ChrootProcFailed(List<String> cmds, Exception e) {
    super(cmds);
    this.e = e;
  }

  @Override
  List<Exception> getExceptions() {
    return ImmutableList.of(e);
  }

  @Override
  ChrootExec exec() {
    return new ChrootExecFailed(this);
  }

  @Override
  List<String> stdout() {
    return ImmutableList.of();
  }

  @Override
  void destroy() {}

}
