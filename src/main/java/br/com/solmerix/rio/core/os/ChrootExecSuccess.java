package br.com.solmerix.rio.core.os;

/**
 * All commands were written to the shell.
 */
class ChrootExecSuccess extends ChrootExec {

  public ChrootExecSuccess(ChrootProc proc) {
    super(proc);
  }

}
