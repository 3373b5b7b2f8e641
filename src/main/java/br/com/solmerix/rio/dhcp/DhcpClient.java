/*
 * Runs a DHCP client on a UDP service bound to a configured port. discovery() and pxe() record a
 * transaction id and broadcast a discovery message. onPacket decodes datagrams from the server
 * port, reads the first matching server message type, and sends any reply that results. The
 * package-private hooks pass each step to the registered listeners.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.udp.Packet;
import br.com.solmerix.rio.udp.Service;
import br.com.solmerix.rio.udp.UdpException;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class DhcpClient extends AbstractClient {

  private static final Logger logger = Logger.getLogger(DhcpClient.class.getName());

  /**
   * Local port the service binds to; serverPort() is derived from it.
   */
  private final int port;

  private final HardwareAddress hardwareAddress;

  private final List<DhcpClientListener> listenerList;

  /**
   * Transaction ids of sent discoveries; contains() lets incoming server messages check they
   * answer one of them, and an ACK removes its id. The receiving thread reads it.
   */
  private final Set<TransactionId> transactionIdSet = ConcurrentHashMap.newKeySet();

  DhcpClient(DhcpClientBuilder builder) {
    this.port = builder.port;
    this.hardwareAddress = builder.hardwareAddress;
    this.listenerList = builder.listenerList.build();
  }

  public DiscoveryMessage discovery() throws UdpException {
    DiscoveryMessage discovery = DiscoveryMessage.of(hardwareAddress);

    // Recorded before sending, so the receiving thread knows the id when the offer comes.
    transactionIdSet.add(discovery.xid());

    // There is no known server address yet, so the message goes to the limited broadcast address
    // on the derived server port.
    send(discovery.toDatagram(), "255.255.255.255", serverPort());

    return discovery;
  }

  public DiscoveryMessage pxe() throws UdpException {
    DiscoveryMessage discovery = DiscoveryMessage.of(hardwareAddress, ParamRequestList.pxe());

    // Recorded before sending for the same reason as in discovery(), so a reply to a PXE request
    // can be checked through contains().
    transactionIdSet.add(discovery.xid());

    send(discovery.toDatagram(), "255.255.255.255", serverPort());

    return discovery;
  }

  @Override
  public void onPacket(Packet packet) throws UdpException {
    // Packets from any other source port are dropped before any decoding.
    if (!packet.fromPort(serverPort())) {
      return;
    }

    DhcpDatagram datagram = packet.decode(DhcpDatagram::read);

    logger.info("Received: " + datagram);

    // A message that fails its own matches check against this client is dropped, and nothing is
    // sent for it.
    MessageType.serverMessageTypes().stream()
        .filter(type -> datagram.matches(type))
        .findFirst()
        .map(type -> type.readServerMessage(datagram))
        .filter(in -> in.matches(this))
        .map(in -> in.nextMessage(this))
        .ifPresent(out -> {
          // A failed send is printed and swallowed, so one reply that can't be sent doesn't throw
          // out of the packet handler.
          try {
            out.send(this);
          } catch (UdpException e) {
            e.printStackTrace();
          }
        });
  }

  @Override
  public DhcpClient start() throws UdpException {
    // Narrows the return type so callers can keep chaining on a DhcpClient.
    return (DhcpClient) super.start();
  }

  @Override
  protected Service service() throws UdpException {
    // Binds to the client port and registers this client as the incoming packet action.
    return Service.builder()
        .forClass(getClass())
        .bindTo(port)
        .addIncomingPacketAction(this)
        .build();
  }

  void onAck(AckMessage message) {
    // The id is removed before listeners run, so later messages carrying it no longer pass
    // contains().
    transactionIdSet.remove(message.xid());

    for (DhcpClientListener listener : listenerList) {
      listener.onAckReceived(message);
    }
  }

  void onDiscoverySent(DiscoveryMessage message) {
    for (DhcpClientListener listener : listenerList) {
      listener.onDiscoverySent(message);
    }
  }

  void onOffer(OfferMessage message) {
    for (DhcpClientListener listener : listenerList) {
      listener.onOfferReceived(message);
    }
  }

  void onRequestSent(RequestMessage message) {
    for (DhcpClientListener listener : listenerList) {
      listener.onRequestSent(message);
    }
  }

  boolean contains(TransactionId xid) {
    return transactionIdSet.contains(xid);
  }

  int serverPort() {
    // The server port sits one below the client port, so 68 gives 67.
    return this.port - 1;
  }

}
