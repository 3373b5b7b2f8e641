package br.com.solmerix.rio.udp;

import br.com.solmerix.rio.net.NetException;

/**
 * A socket of a UDP service could not be opened, bound or written.
 */
public class UdpException extends NetException {

  private static final long serialVersionUID = 1L;

  public UdpException(String message, Throwable cause) {
    super(message, cause);
  }

}
