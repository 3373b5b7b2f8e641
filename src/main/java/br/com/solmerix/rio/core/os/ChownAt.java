/*
 * Builds chown commands through FileCommandAt.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

/**
 * Sets owners below a directory: file("var").to("root.root").recursively()...exec().
 */
public class ChownAt extends FileCommandAt<ChownAt> {

  ChownAt(Directory dir) {
    super("chown", dir);
  }

  /**
   * Widens FileCommandAt's package-private to, so callers outside the package can set the owner.
   */
  @Override
  public ChownAt to(String owner) {
    return super.to(owner);
  }

}
