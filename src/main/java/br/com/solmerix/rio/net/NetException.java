/*
 * Checked exception for network failures, with or without an underlying cause.
 */
package br.com.solmerix.rio.net;

public class NetException extends Exception {

  private static final long serialVersionUID = 1L;

  public NetException(String message) {
    super(message);
  }

  public NetException(String message, Throwable cause) {
    super(message, cause);
  }

}
