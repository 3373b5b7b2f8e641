/*
 * DhcpServer variant whose UDP service binds by port alone, with no network adapter, and registers
 * this server as its incoming packet action.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.udp.Service;
import br.com.solmerix.rio.udp.UdpException;

class LocalhostDhcpServer extends DhcpServer {

  public LocalhostDhcpServer(DhcpServerBuilder builder) {
    super(builder);
  }

  /**
   * A new Service is built on each call, bound to the configured port.
   */
  protected Service service() throws UdpException {
    return Service.builder()
        .forClass(getClass())
        .bindTo(port())
        .addIncomingPacketAction(this)
        .build();
  }

}
