/*
 * Base for the shell process behind a chroot run: one subclass wraps a started process and the
 * other a failed start. By default it reports no exceptions.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.util.List;

abstract class ChrootProc {

  final List<String> cmds;

  public ChrootProc(List<String> cmds) {
    this.cmds = cmds;
  }

  abstract ChrootExec exec();

  abstract List<String> stdout();

  abstract void destroy();

  List<String> getCmds() {
    return cmds;
  }

  List<Exception> getExceptions() {
    return ImmutableList.of();
  }

}
