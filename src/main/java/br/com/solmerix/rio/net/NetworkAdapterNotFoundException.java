/*
 * Signals that a named network adapter could not be located, with factories that prefix the name,
 * as in "Not found eth0", and optionally keep the underlying cause.
 */
package br.com.solmerix.rio.net;

public class NetworkAdapterNotFoundException extends NetException {

  private static final long serialVersionUID = 1L;

  NetworkAdapterNotFoundException(String message) {
    super(message);
  }

  private NetworkAdapterNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }

  static NetworkAdapterNotFoundException notFound(String name) {
    return new NetworkAdapterNotFoundException("Not found "+ name);
  }

  static NetworkAdapterNotFoundException notFound(String name, Throwable cause) {
    return new NetworkAdapterNotFoundException("Not found "+ name, cause);
  }

}
