/*
 * Starts chmod commands whose file paths resolve below dir.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

public class Chmod {

  private Chmod() {}

  public static ChmodAt at(Directory dir) {
    return new ChmodAt(dir);
  }

}
