/*
 * Receives client events; each callback defaults to doing nothing, so implementers override only
 * the ones they need.
 */
package br.com.solmerix.rio.dhcp;

public interface DhcpClientListener {

  default void onDiscoverySent(DiscoveryMessage message) {}

  default void onOfferReceived(OfferMessage message) {}

  default void onRequestSent(RequestMessage message) {}

  default void onAckReceived(AckMessage message) {}

}
