/*
 * Holds a file's length, used to fill in the tsize option value.
 */
package br.com.solmerix.rio.tftp;

class TftpFile {

  private final int length;

  public TftpFile(int length) {
    this.length = length;
  }

  public String lengthAsString() {
    return Integer.toString(length);
  }

}
