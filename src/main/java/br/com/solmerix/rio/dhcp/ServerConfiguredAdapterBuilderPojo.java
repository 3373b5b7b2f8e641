/*
 * Mutable builder behind ServerConfiguredAdapterBuilder. One object serves both stages, so host
 * and serverId each store their value and return this, and build passes the builder to
 * ServerConfiguredAdapterPojo.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

final class ServerConfiguredAdapterBuilderPojo implements
    ServerConfiguredAdapterBuilder,
    ServerConfiguredAdapterBuilder.ServerConfiguredAdapterBuilderHost,
    ServerConfiguredAdapterBuilder.ServerConfiguredAdapterBuilderServerId {
  
  private Host host;
  
  private IpAddress serverId;
  
  public ServerConfiguredAdapterBuilderPojo() {}

  @Override
  public final ServerConfiguredAdapter build() {
    return new ServerConfiguredAdapterPojo(this);
  }

  @Override
  public final ServerConfiguredAdapterBuilderHost host(Host host) {
    // Both setters reject null, so an adapter built through the full chain has a host and a server
    // id.
    if (host == null) {
      throw new NullPointerException();
    }
    
    this.host = host;
    
    return this;
  }
  
  final Host getHost() {
    return host;
  }

  @Override
  public final ServerConfiguredAdapterBuilderServerId serverId(IpAddress serverId) {
    if (serverId == null) {
      throw new NullPointerException();
    }
    
    this.serverId = serverId;
    
    return this;
  }
  
  final IpAddress getServerId() {
    return serverId;
  }

}
