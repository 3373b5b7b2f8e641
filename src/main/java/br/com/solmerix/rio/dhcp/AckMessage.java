/*
 * Server acknowledgement holding the transaction id, the assigned and server addresses, the client
 * hardware address and the options. It is parsed from a received datagram by read, handed to the
 * client through nextMessage, and rebuilt into a datagram by toDatagram when the server sends it.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

public class AckMessage extends ServerMessage {

  private final TransactionId xid;

  private final IpAddress yiaddr;

  private final IpAddress siaddr;

  private final HardwareAddress chaddr;

  private final Options options;

  AckMessage(
      TransactionId xid,
      IpAddress yiaddr,
      IpAddress siaddr,
      HardwareAddress chaddr,
      Options options) {
    this.xid = xid;
    this.yiaddr = yiaddr;
    this.siaddr = siaddr;
    this.chaddr = chaddr;
    this.options = options;
  }

  /**
   * Copies each field from an already parsed datagram without checking the message type;
   * MessageType.DHCPACK's readServerMessage is what calls this.
   */
  public static AckMessage read(DhcpDatagram datagram) {
    return new AckMessage(
        datagram.get(DhcpDatagram.XID), 
        datagram.get(DhcpDatagram.YIADDR), 
        datagram.get(DhcpDatagram.SIADDR), 
        datagram.get(DhcpDatagram.CHADDR), 
        datagram.get(DhcpDatagram.OPTIONS));
  }

  @Override
  ClientMessage nextMessage(AbstractClient client) {
    client.onAck(this);

    return null;
  }

  @Override
  void onMessageSent(AbstractServer server) {
    server.onAckSent(this);
  }

  @Override
  TransactionId xid() {
    return xid;
  }

  @Override
  Options options() {
    return options;
  }

  @Override
  DhcpDatagram toDatagram() {
    // Hops, secs, flags, ciaddr, giaddr, sname and file are not put here, so they take the values
    // declared on those fields in DhcpDatagram.
    return DhcpDatagram.builder()
        .put(DhcpDatagram.OP, OpCode.BOOTREPLY)
        .put(DhcpDatagram.HTYPE, HardwareType.ETHERNET)
        .put(DhcpDatagram.XID, xid)
        .put(DhcpDatagram.YIADDR, yiaddr)
        .put(DhcpDatagram.SIADDR, siaddr)
        .put(DhcpDatagram.CHADDR, chaddr)
        .put(DhcpDatagram.OPTIONS, options)
        .build();
  }

}
