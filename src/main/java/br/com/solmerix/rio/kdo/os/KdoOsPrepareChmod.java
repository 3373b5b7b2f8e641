/*
 * Step gated by the objectos flag; when that flag is unset, execute returns without calling
 * execute0.
 */
package br.com.solmerix.rio.kdo.os;

class KdoOsPrepareChmod {

  private final KdoOsPrepareOptions options;

  public KdoOsPrepareChmod(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.objectos) {
      execute0();
    }
  }

  private void execute0() {
  }

}
