/*
 * Staged interface returned after binding: build at once, or add any number of hosts, then at most
 * one listener through the typed chain, since WithListener offers only build.
 */
package br.com.solmerix.rio.dhcp;

public interface DhcpServerBuilderDsl {
  
  DhcpServer build();
  
  AddHost addHost(Host host);
  
  WithListener withListener(DhcpServerListener listener);
  
  interface WithListener {
    
    DhcpServer build();
    
  }
  
  interface AddHost {
    
    DhcpServer build();
    
    AddHost addHost(Host host);
    
    WithListener withListener(DhcpServerListener listener);
    
  }
  
}
