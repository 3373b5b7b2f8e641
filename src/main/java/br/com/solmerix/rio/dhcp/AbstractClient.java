/*
 * Base for a DHCP client service: subclasses report which transaction ids they own, take callbacks
 * for sent discoveries and requests and for received offers and acks, and fix the server port used
 * by send.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.udp.AbstractService;
import br.com.solmerix.rio.udp.UdpException;

abstract class AbstractClient extends AbstractService {

  AbstractClient() {
  }

  abstract boolean contains(TransactionId xid);

  abstract void onRequestSent(RequestMessage request);

  abstract void onAck(AckMessage ack);

  abstract void onOffer(OfferMessage offer);

  abstract void onDiscoverySent(DiscoveryMessage discovery);

  abstract int serverPort();

  final void send(br.com.solmerix.rio.udp.Message message, String target) throws UdpException {
    send(message, target, serverPort());
  }

}
