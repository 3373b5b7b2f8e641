/*
 * Staged interface that requires a host, then a server id, before build is available.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

interface ServerConfiguredAdapterBuilder {
  
  ServerConfiguredAdapterBuilderHost host(Host host);
  
  interface ServerConfiguredAdapterBuilderHost {
    
    ServerConfiguredAdapterBuilderServerId serverId(IpAddress serverId);
    
  }
  
  interface ServerConfiguredAdapterBuilderServerId {
    
    ServerConfiguredAdapter build();
    
  }

}
