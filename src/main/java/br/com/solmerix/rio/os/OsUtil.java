/*
 * printOctal formats a mode as four octal digits: 420 gives "0644" and 493 gives "0755".
 */
package br.com.solmerix.rio.os;

class OsUtil {

  private OsUtil() {}

  public static String printOctal(int octal) {
    return String.format("%04o", octal);
  }

}
