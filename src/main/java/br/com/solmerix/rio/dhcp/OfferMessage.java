/*
 * Holds a server offer and converts it to and from a DhcpDatagram: read copies the transaction id,
 * flags, offered address, client hardware address and options out of a received datagram, and
 * toDatagram writes them back as a BOOTREPLY with Ethernet hardware type. On the client side
 * nextMessage turns the offer into the following request; on the server side onMessageSent reports
 * that the offer went out.
 */
package br.com.solmerix.rio.dhcp;

import static br.com.solmerix.rio.dhcp.DhcpDatagram.CHADDR;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.FLAGS;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.HTYPE;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.OP;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.OPTIONS;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.SIADDR;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.XID;
import static br.com.solmerix.rio.dhcp.DhcpDatagram.YIADDR;
import static br.com.solmerix.rio.dhcp.OpCode.BOOTREPLY;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetShort;

public class OfferMessage extends ServerMessage {

  final TransactionId xid;
  final NetShort flags;
  final IpAddress yiaddr;
  final HardwareAddress chaddr;

  final Options options;

  OfferMessage(TransactionId xid, NetShort flags, IpAddress yiaddr, HardwareAddress chaddr,
      Options options) {
    this.xid = xid;
    this.flags = flags;
    this.yiaddr = yiaddr;
    this.chaddr = chaddr;

    this.options = options;
  }

  static OfferMessage read(DhcpDatagram datagram) {
    return new OfferMessage(
        datagram.get(XID), datagram.get(FLAGS),
        datagram.get(YIADDR), datagram.get(CHADDR),
        datagram.get(OPTIONS)
    );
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
  RequestMessage nextMessage(AbstractClient client) {
    client.onOffer(this);
    return RequestMessage.from(this);
  }

  @Override
  void onMessageSent(AbstractServer server) {
    server.onOfferSent(this);
  }

  IpAddress option54() {
    return options().get(Option054ServerId.instance());
  }

  @Override
  DhcpDatagram toDatagram() {
    // The server-address field is not kept from the received datagram; it is rebuilt from the
    // option 54 value, so a read followed by toDatagram writes whatever server id the options
    // carry.
    return DhcpDatagram.builder()
        .put(OP, BOOTREPLY)
        .put(HTYPE, HardwareType.ETHERNET)

        .put(XID, xid())
        .put(FLAGS, flags)
        .put(YIADDR, yiaddr)
        .put(SIADDR, option54())

        .put(CHADDR, chaddr)

        .put(OPTIONS, options())

        .build();
  }

}
