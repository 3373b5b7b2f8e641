/*
 * Checked base exception for HTTP errors; the package-private constructor limits subclasses to
 * this package.
 */
package br.com.solmerix.rio.http;

public abstract class HttpException extends Exception {

  private static final long serialVersionUID = 1L;
  
  HttpException(String message) {
    super(message);
  }

}
