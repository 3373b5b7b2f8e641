/*
 * Staged interface that fixes the order group, name, hardware address, IP address; build is
 * reachable only after all four are set.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

public interface HostBuilder {
  
  HostBuilderGroup group(Group group);
  
  interface HostBuilderGroup {
    
    HostBuilderName name(String name);
    
  }
  
  interface HostBuilderName {
    
    HostBuilderHwAddress hwAddress(HardwareAddress hwAddress);
    
  }
  
  interface HostBuilderHwAddress {
    
    HostBuilderIpAddress ipAddress(IpAddress ipAddress);
    
  }
  
  interface HostBuilderIpAddress {
    
    Host build();
    
  }

}
