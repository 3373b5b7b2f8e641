/*
 * Checked exception for TFTP failures, carrying either a message or an underlying cause.
 */
package br.com.solmerix.rio.tftp;

public class TftpException extends Exception {
  private static final long serialVersionUID = 1L;

  public TftpException(String message) {
    super(message);
  }

  public TftpException(Throwable cause) {
    super(cause);
  }
}
