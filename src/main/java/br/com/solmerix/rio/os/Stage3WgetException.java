/*
 * Failure raised by Stage3Wget, carrying either a wrapped cause or a plain message.
 */
package br.com.solmerix.rio.os;

public class Stage3WgetException extends OsException {

  private static final long serialVersionUID = 1L;

  Stage3WgetException(Throwable cause) {
    super(cause);
  }

  Stage3WgetException(String message) {
    super(message);
  }

}
