/*
 * Unchecked exception that only wraps a cause, kept as getCause().
 */
package br.com.solmerix.rio.conf;

public class ConfigurationRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ConfigurationRuntimeException(Throwable cause) {
    super(cause);
  }

}
