/*
 * Immutable ServerConfiguredAdapter holding the host and server id taken from its builder; every
 * other setting is derived from these two in the base class.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

final class ServerConfiguredAdapterPojo extends ServerConfiguredAdapter {
  
  private final Host host;
  
  private final IpAddress serverId;
  
  /**
   * The values are copied at construction, so later setter calls on the builder do not affect this
   * adapter.
   */
  public ServerConfiguredAdapterPojo(ServerConfiguredAdapterBuilderPojo builder) {
    this.host = builder.getHost();
    this.serverId = builder.getServerId();
  }

  @Override
  public final Host host() {
    return host;
  }
  
  @Override
  public final IpAddress serverId() {
    return serverId;
  }

}
