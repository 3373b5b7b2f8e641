/*
 * Fluent step selecting the TFTP server's local port, then returning to the builder.
 */
package br.com.solmerix.rio.boot;

public interface TftpDsl {

  PortDsl localhost(int port);

  public interface PortDsl {

    BootServerBuilder done();

  }

}
