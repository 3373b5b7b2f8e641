/*
 * Models a DHCPREQUEST. A client builds it from an offer, and the server side parses it from a
 * datagram. In nextMessage it becomes an ACK for a known hardware address, or null for an unknown
 * one. It is sent without yiaddr; the requested address travels in option 50.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

public class RequestMessage extends ClientMessage {

  final TransactionId xid;

  final IpAddress yiaddr;

  final IpAddress siaddr;

  final HardwareAddress chaddr;

  final Options options;

  private RequestMessage(
      TransactionId xid,
      IpAddress yiaddr, IpAddress siaddr,
      HardwareAddress chaddr,
      Options options) {

    this.xid = xid;
    this.yiaddr = yiaddr;
    this.siaddr = siaddr;
    this.chaddr = chaddr;
    this.options = options;
  }

  /**
   * Copies xid, yiaddr and chaddr from the offer. siaddr and option 54 both take the offer's
   * server id, and option 50 repeats the offered address.
   */
  static RequestMessage from(OfferMessage offer) {
    return new RequestMessage(
        offer.xid(),
        offer.yiaddr,
        offer.option54(),
        offer.chaddr,
        Options.builder()
          .put(Option053MessageType.instance(), MessageType.DHCPREQUEST)
          .put(Option050RequestedIpAddress.instance(), offer.yiaddr)
          .put(Option054ServerId.instance(), offer.option54())
          .build());
  }

  /**
   * A datagram counts as a request by its option 53 value alone.
   */
  static boolean matches(DhcpDatagram datagram) {
    Options options = datagram.get(DhcpDatagram.OPTIONS);

    MessageType messageType = options.get(Option053MessageType.instance());

    return messageType != null && messageType.equals(MessageType.DHCPREQUEST);
  }

  static ClientMessage read(DhcpDatagram datagram) {
    return new RequestMessage(
        datagram.get(DhcpDatagram.XID),
        datagram.get(DhcpDatagram.YIADDR),
        datagram.get(DhcpDatagram.SIADDR),
        datagram.get(DhcpDatagram.CHADDR),
        datagram.get(DhcpDatagram.OPTIONS));
  }

  @Override
  AckMessage nextMessage(AbstractServer server) {
    // The server hears about the request before the adapter lookup, so onRequest runs even when no
    // ACK follows.
    server.onRequest(this);

    ConfiguredAdapter adapter = server.configuredAdapter(chaddr);

    // An unknown hardware address gets no reply.
    if (adapter == null) {
      return null;
    }

    // Uses the client's own parameter request list when present, or the standard list otherwise.
    ParamRequestList requestList = option(Option055ParamRequestList.instance(), ParamRequestList.standard());

    return requestList.toAckMessage(xid, adapter);
  }

  @Override
  void onMessageSent(AbstractClient client) {
    client.onRequestSent(this);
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
    return DhcpDatagram.builder()
        .put(DhcpDatagram.OP, OpCode.BOOTREQUEST)
        .put(DhcpDatagram.HTYPE, HardwareType.ETHERNET)
        .put(DhcpDatagram.XID, xid)
        .put(DhcpDatagram.SIADDR, siaddr)
        .put(DhcpDatagram.CHADDR, chaddr)
        .put(DhcpDatagram.OPTIONS, options)
        .build();
  }

}
