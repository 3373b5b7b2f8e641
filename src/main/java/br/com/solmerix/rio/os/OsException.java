/*
 * Checked base exception for this package. Its constructors are package-private, so only
 * subclasses in this package create it, from a cause or a message.
 */
package br.com.solmerix.rio.os;

public abstract class OsException extends Exception {

  private static final long serialVersionUID = 1L;

  OsException(Throwable cause) {
    super(cause);
  }

  OsException(String message) {
    super(message);
  }

}
