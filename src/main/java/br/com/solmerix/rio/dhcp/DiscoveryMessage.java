package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetShort;

/**
 * DHCPDISCOVER: the client's first message, broadcast before it has an address.
 */
public class DiscoveryMessage extends ClientMessage {

  final TransactionId xid;

  final NetShort flags;

  final HardwareAddress chaddr;

  final Options options;

  private DiscoveryMessage(
      TransactionId xid,
      NetShort flags,
      HardwareAddress chaddr,
      Options options) {
    this.xid = xid;
    this.flags = flags;
    this.chaddr = chaddr;
    this.options = options;
  }

  /**
   * 
   * <pre>
   *    Option         DHCPDISCOVER    DHCPREQUEST
   *    ------         ------------    -----------
   * Requested IP Addr   MAY           MUST (in
   *                                   SELECTING or
   *                                   INIT-REBOOT states)
   *                                   MUST NOT (in
   *                                   BOUND or RENEWING
   *                                   states)
   * 
   * IP address lease    MAY           MAY
   * time
   * 
   * Use 'file'/'sname'  MAY           MAY
   * fields
   * 
   * DHCP message type   DHCPDISCOVER/ DHCPREQUEST
   * 
   * Client identifier   MAY           MAY
   * 
   * Vendor class identifier MAY       MAY
   * 
   * Server identifier   MUST NOT      MUST (after SELECTING)
   *                                   MUST NOT (after REBOOTING)
   * 
   * Parameter request list MAY        MAY
   * 
   * Maximum message size    MAY       MAY
   * 
   * Message             SHOULD NOT    SHOULD NOT
   * 
   * Site-specific       MAY           MAY
   * 
   * All others          MAY           MAY
   * </pre>
   * 
   */
  static DiscoveryMessage of(HardwareAddress hardwareAddress) {
    // Uses the standard parameter request list.
    return of(hardwareAddress, ParamRequestList.standard());
  }

  static DiscoveryMessage of(
      HardwareAddress hardwareAddress,
      ParamRequestList requestList) {
    // Each call draws a new xid. flags are zero, and the requested address is 0.0.0.0.
    return new DiscoveryMessage(
        TransactionId.next(),
        NetShort.zero(),
        hardwareAddress,
        Options.builder()
        .put(Option053MessageType.instance(), MessageType.DHCPDISCOVER)
        .put(Option050RequestedIpAddress.instance(), IpAddress.zero())
        .put(Option055ParamRequestList.instance(), requestList)
        .build());
  }

  /**
   * False when option 53 is missing or names another type.
   */
  static boolean matches(DhcpDatagram datagram) {
    Options options = datagram.get(DhcpDatagram.OPTIONS);
    MessageType messageType = options.get(Option053MessageType.instance());
    return messageType != null && messageType.equals(MessageType.DHCPDISCOVER);
  }

  static DiscoveryMessage read(DhcpDatagram datagram) {
    return new DiscoveryMessage(
        datagram.get(DhcpDatagram.XID), 
        datagram.get(DhcpDatagram.FLAGS), 
        datagram.get(DhcpDatagram.CHADDR), 
        datagram.get(DhcpDatagram.OPTIONS));
  }

  @Override
  boolean matches(AbstractServer server) {
    return true;
  }

  @Override
  OfferMessage nextMessage(AbstractServer server) {
    server.onDiscovery(this);

    ConfiguredAdapter adapter = server.configuredAdapter(chaddr);

    // An unknown hardware address gets no reply.
    if (adapter == null) {
      return null;
    }

    // A client that sent no option 55 is answered as if it had asked for the standard list.
    ParamRequestList requestList = option(
        Option055ParamRequestList.instance(),
        ParamRequestList.standard());

    // The offer reuses the client's xid and flags, so the client can pair it with this discover.
    return requestList.toOfferMessage(xid, flags, adapter);
  }

  @Override
  void onMessageSent(AbstractClient client) {
    client.onDiscoverySent(this);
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
        .put(DhcpDatagram.CHADDR, chaddr)
        .put(DhcpDatagram.OPTIONS, options)
        .build();
  }

}
