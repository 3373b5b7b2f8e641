/*
 * Callbacks for each step of a DHCP exchange; every method defaults to doing nothing, so an
 * implementer overrides only the events it needs.
 */
package br.com.solmerix.rio.dhcp;

public interface DhcpServerListener {

  default void onDiscoveryReceived(DiscoveryMessage message) {}
  
  default void onOfferSent(OfferMessage message) {}
  
  default void onRequestReceived(RequestMessage message) {}
  
  default void onAckSent(AckMessage message) {}

}
