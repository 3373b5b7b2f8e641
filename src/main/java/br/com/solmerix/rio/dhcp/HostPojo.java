/*
 * Immutable Host that copies group, name, hardware address and IP address from a HostBuilderPojo
 * when constructed.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

final class HostPojo extends Host {
  
  private final Group group;
  
  private final String name;
  
  private final HardwareAddress hwAddress;
  
  private final IpAddress ipAddress;
  
  /**
   * The group is kept by reference, so the host shares the same Group object the builder was
   * given.
   */
  public HostPojo(HostBuilderPojo builder) {
    this.group = builder.getGroup();
    this.name = builder.getName();
    this.hwAddress = builder.getHwAddress();
    this.ipAddress = builder.getIpAddress();
  }

  @Override
  protected final Group group() {
    return group;
  }
  
  @Override
  protected final String name() {
    return name;
  }
  
  @Override
  protected final HardwareAddress hwAddress() {
    return hwAddress;
  }
  
  @Override
  protected final IpAddress ipAddress() {
    return ipAddress;
  }

}
