/*
 * Mutable builder behind HostBuilder. One object implements all five stages, so each setter
 * returns this and the chain keeps filling the same fields until build passes them to HostPojo.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

final class HostBuilderPojo implements
    HostBuilder,
    HostBuilder.HostBuilderGroup,
    HostBuilder.HostBuilderName,
    HostBuilder.HostBuilderHwAddress,
    HostBuilder.HostBuilderIpAddress {
  
  private Group group;
  
  private String name;
  
  private HardwareAddress hwAddress;
  
  private IpAddress ipAddress;
  
  public HostBuilderPojo() {}

  @Override
  public final Host build() {
    return new HostPojo(this);
  }

  @Override
  public final HostBuilderGroup group(Group group) {
    // Every setter rejects null with a message-less NullPointerException before storing, so a host
    // built through the full chain has no null field.
    if (group == null) {
      throw new NullPointerException();
    }
    
    this.group = group;
    
    return this;
  }
  
  /**
   * Package-private getters that the HostPojo constructor reads.
   */
  final Group getGroup() {
    return group;
  }

  @Override
  public final HostBuilderName name(String name) {
    if (name == null) {
      throw new NullPointerException();
    }
    
    this.name = name;
    
    return this;
  }
  
  final String getName() {
    return name;
  }

  @Override
  public final HostBuilderHwAddress hwAddress(HardwareAddress hwAddress) {
    if (hwAddress == null) {
      throw new NullPointerException();
    }
    
    this.hwAddress = hwAddress;
    
    return this;
  }
  
  final HardwareAddress getHwAddress() {
    return hwAddress;
  }

  @Override
  public final HostBuilderIpAddress ipAddress(IpAddress ipAddress) {
    if (ipAddress == null) {
      throw new NullPointerException();
    }
    
    this.ipAddress = ipAddress;
    
    return this;
  }
  
  final IpAddress getIpAddress() {
    return ipAddress;
  }

}
