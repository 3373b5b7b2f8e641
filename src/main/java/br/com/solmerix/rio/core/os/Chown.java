/*
 * Starts chown commands whose file paths resolve below dir.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

public class Chown {

  private Chown() {}

  public static ChownAt at(Directory dir) {
    return new ChownAt(dir);
  }

}
