package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.udp.UdpException;

/**
 * Message sent by a client and answered by an AbstractServer.
 */
abstract class ClientMessage extends Message<AbstractServer> {

  /**
   * A server matches only if option 54 equals its own address; a message without it matches none.
   */
  boolean matches(AbstractServer server) {
    IpAddress serverAddress = server.ipAddress();
    return serverAddress.equals(option(Option054ServerId.instance(), null));
  }

  @Override
  abstract ServerMessage nextMessage(AbstractServer server);

  /**
   * Always broadcast to 255.255.255.255. onMessageSent runs only after send returns, so a
   * UdpException skips it.
   */
  final void send(AbstractClient client) throws UdpException {
    DhcpDatagram datagram = toDatagram();
    client.send(datagram, "255.255.255.255");
    onMessageSent(client);
  }

  abstract void onMessageSent(AbstractClient client);

}
