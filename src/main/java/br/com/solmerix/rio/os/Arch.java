/*
 * Wraps a Stage3Wget. When stage3() is called, its checked Stage3WgetException is printed and
 * turned into an AssertionError.
 */
package br.com.solmerix.rio.os;

public class Arch {

  private final Stage3Wget stage3Wget;

  Arch(Stage3Wget stage3Wget) {
    this.stage3Wget = stage3Wget;
  }

  public final Stage3 stage3() {
    try {
      return stage3Wget.get();
    } catch (Stage3WgetException e) {
      e.printStackTrace();

      throw new AssertionError(e);
    }
  }

  Stage3Wget stage3Wget() {
    return stage3Wget;
  }

}
