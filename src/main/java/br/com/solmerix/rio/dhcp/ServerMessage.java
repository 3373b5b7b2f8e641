/*
 * Base for messages the server sends to a client. A client accepts one by transaction id. A server
 * accepts one by comparing option 54 with its own id. Each send path builds the datagram, hands it
 * to the server, and only then calls onMessageSent.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.udp.UdpException;

abstract class ServerMessage extends Message<AbstractClient> {

  boolean matches(AbstractClient client) {
    return client.contains(xid());
  }

  boolean matches(AbstractServer server) {
    boolean matches = true;

    // A null server counts as a match; otherwise option 54 decides.
    if (server != null) {
      IpAddress serverId = options().get(Option054ServerId.instance());
      matches = server.matches(serverId);
    }

    return matches;
  }

  @Override
  abstract ClientMessage nextMessage(AbstractClient client);

  abstract void onMessageSent(AbstractServer server);

  void broadcastOrSend(AbstractServer server) throws UdpException {
    broadcast(server);
  }

  void broadcast(AbstractServer server) throws UdpException {
    DhcpDatagram datagram = toDatagram();
    server.broadcast(datagram);
    onMessageSent(server);
  }

  void send(AbstractServer server) throws UdpException {
    DhcpDatagram datagram = toDatagram();

    // The unicast target is the IP address the server maps from the message's chaddr.
    HardwareAddress hardwareAddress = datagram.get(DhcpDatagram.CHADDR);

    IpAddress target = server.ipAddress(hardwareAddress);

    server.send(datagram, target);

    onMessageSent(server);
  }

}
