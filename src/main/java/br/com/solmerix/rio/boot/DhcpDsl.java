/*
 * Fluent step selecting the DHCP server's binding, whose result only returns to the builder.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.net.ConfiguredNetworkAdapter;

public interface DhcpDsl {

  PortDsl bindTo(ConfiguredNetworkAdapter iface);

  PortDsl localhost(int port);

  public interface PortDsl {

    BootServerBuilder done();

  }

}
