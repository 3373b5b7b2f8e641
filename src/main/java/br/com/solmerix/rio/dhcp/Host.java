/*
 * Abstract host entry of group, name, hardware address and IP address, built through the staged
 * HostBuilder chain. toConfiguredAdapter pairs the host with the server's address to give the
 * per-client settings that DhcpServerBuilder indexes by hardware address.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

public abstract class Host {
  
  protected abstract Group group();
  
  protected abstract String name();
  
  protected abstract HardwareAddress hwAddress();
  
  protected abstract IpAddress ipAddress();

  protected Host() {}
  
  public static HostBuilder builder() {
    return new HostBuilderPojo();
  }
  
  /**
   * The adapter keeps this host and reads its values through host(), rather than copying them
   * here.
   */
  ServerConfiguredAdapter toConfiguredAdapter(IpAddress serverIpAddress) {
    return ServerConfiguredAdapter.builder()
        .host(this)
        .serverId(serverIpAddress)
        .build();
  }

}
