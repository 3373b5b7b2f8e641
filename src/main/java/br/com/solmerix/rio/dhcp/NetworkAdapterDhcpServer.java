/*
 * DhcpServer variant whose UDP service is bound to the adapter given to DhcpServerBuilder.bindTo,
 * on the configured port, with this server registered as the incoming packet action.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.ConfiguredNetworkAdapter;
import br.com.solmerix.rio.udp.Service;
import br.com.solmerix.rio.udp.UdpException;

class NetworkAdapterDhcpServer extends DhcpServer {
  
  private final ConfiguredNetworkAdapter adapter;

  public NetworkAdapterDhcpServer(DhcpServerBuilder builder) {
    super(builder);
    // Read from the builder's package-private field after super has taken the configuration and
    // listeners.
    this.adapter = builder.adapter;
  }

  /**
   * A new Service is built on each call.
   */
  protected Service service() throws UdpException {
    return Service.builder()
        .forClass(getClass())
        .bindTo(adapter, port())
        .addIncomingPacketAction(this)
        .build();
  }
  
}
