/*
 * Base for a DHCP server service: subclasses look up configured adapters and addresses by hardware
 * address, decide whether a server identifier is theirs, and take callbacks for incoming
 * discoveries and requests and for sent offers and acks. Both send helpers always target
 * clientPort().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.udp.AbstractService;
import br.com.solmerix.rio.udp.UdpException;

abstract class AbstractServer extends AbstractService {

  AbstractServer() {
  }

  abstract int clientPort();

  abstract boolean matches(IpAddress serverIpAddress);

  abstract IpAddress ipAddress(HardwareAddress hardwareAddress);

  abstract void onRequest(RequestMessage requestMessage);

  abstract ConfiguredAdapter configuredAdapter(HardwareAddress chaddr);

  abstract IpAddress ipAddress();

  abstract void onAckSent(AckMessage ackMessage);

  abstract void onDiscovery(DiscoveryMessage discoveryMessage);

  abstract void onOfferSent(OfferMessage offerMessage);

  final void broadcast(br.com.solmerix.rio.udp.Message message) throws UdpException {
    broadcast(message, clientPort());
  }

  /**
   * Unicasts to the given address, with the port taken from clientPort() rather than from the
   * caller.
   */
  final void send(br.com.solmerix.rio.udp.Message message, IpAddress ipAddress) throws UdpException {
    send(message, ipAddress.toInetSocketAddress(clientPort()));
  }

}
