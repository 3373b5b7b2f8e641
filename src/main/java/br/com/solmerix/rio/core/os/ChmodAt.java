package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

/**
 * Sets file modes below a directory: file("bin/rio").to(755).recursively()...exec().
 */
public class ChmodAt extends FileCommandAt<ChmodAt> {

  ChmodAt(Directory dir) {
    super("chmod", dir);
  }

  /**
   * The mode's digits as chmod reads them: 755 is rwxr-xr-x.
   */
  public ChmodAt to(int mode) {
    return to(Integer.toString(mode));
  }

}
