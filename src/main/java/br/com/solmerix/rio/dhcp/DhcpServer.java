/*
 * Turns incoming UDP packets into DHCP replies and reports protocol events to listeners. onPacket
 * drops packets not sent from the client port and decodes the rest. It then picks the first client
 * message type the datagram matches, keeps the message only if it matches this server, and
 * broadcasts or sends the message that follows from it. Address, port and per-hardware-address
 * settings come from the configuration built by DhcpServerBuilder, while each subclass decides how
 * its UDP service is bound.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;
import br.com.solmerix.rio.udp.Packet;
import br.com.solmerix.rio.udp.UdpException;

import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

public abstract class DhcpServer extends AbstractServer {
  
  private static final Logger logger = Logger.getLogger(DhcpServer.class.getName());

  private final DhcpServerConfiguration configuration;
  private final List<DhcpServerListener> listenerList;
  
  DhcpServer(DhcpServerBuilder builder) {
    configuration = builder.configuration();
    listenerList = builder.listenerList();
  }
  
  public DhcpServerConfiguration configuration() {
    return configuration;
  }
  
  /**
   * Nothing is sent when no client message type matches the datagram or when the decoded message
   * does not match this server.
   */
  public void onPacket(Packet packet) throws UdpException {
    if (!packet.fromPort(clientPort())) {
      return;
    }
    
    DhcpDatagram datagram = packet.decode(DhcpDatagram::read);
    
    logger.info("Received: " + datagram);
    
    MessageType.clientMessageTypes()
      .stream()
      .filter(type -> datagram.matches(type))
      .findFirst()
      .map(type -> type.readClientMessage(datagram))
      .filter(in -> in.matches(this))
      .map(in -> in.nextMessage(this))
      .ifPresent(out -> {
        // A send failure is printed and not rethrown, so it does not escape onPacket.
        try {
          out.broadcastOrSend(this);
        } catch (UdpException e) {
          e.printStackTrace();
        }
      });
  }
  
  @Override
  public DhcpServer start() throws UdpException {
    return (DhcpServer) super.start();
  }
  
  @Override
  ServerConfiguredAdapter configuredAdapter(HardwareAddress chaddr) {
    return configuration.configuredAdapter(chaddr);
  }
  
  final IpAddress ipAddress() {
    return configuration.ipAddress();
  }
  
  boolean matches(IpAddress ipAddress) {
    return Objects.equals(ipAddress(), ipAddress);
  }
  
  /**
   * Each on* hook calls the listeners in registration order on the calling thread, so a listener
   * that throws stops the ones after it.
   */
  void onAckSent(AckMessage message) {
    for (DhcpServerListener listener : listenerList) {
      listener.onAckSent(message);
    }
  }
  
  void onDiscovery(DiscoveryMessage message) {
    for (DhcpServerListener listener : listenerList) {
      listener.onDiscoveryReceived(message);
    }
  }

  void onOfferSent(OfferMessage message) {
    for (DhcpServerListener listener : listenerList) {
      listener.onOfferSent(message);
    }
  }

  void onRequest(RequestMessage message) {
    for (DhcpServerListener listener : listenerList) {
      listener.onRequestReceived(message);
    }
  }

  final int port() {
    return configuration.port();
  }
  
  /**
   * Clients are expected on the port after the server's, e.g. server port 67 gives client port 68.
   */
  int clientPort() {
    return port() + 1;
  }
  
  /**
   * These per-client methods do not read chaddr, so every client gets the same value.
   */
  IpAddress.Array domainNameServer(HardwareAddress chaddr) {
    return IpAddress.Array.of(IpAddress.of(8, 8, 8, 8), IpAddress.of(8, 8, 4, 4));
  }
  
  IpAddress ipAddress(HardwareAddress chaddr) {
    return IpAddress.of(192, 168, 0, 102);
  }
  
  /**
   * One day: 24 * 60 * 60 = 86400 seconds.
   */
  NetInteger leaseTime(HardwareAddress chaddr) {
    return NetInteger.of(24 * 60 * 60);
  }
  
  /**
   * The server's own address is given as the router.
   */
  IpAddress.Array router(HardwareAddress chaddr) {
    return IpAddress.Array.of(ipAddress());
  }
  
  IpAddress subnetMask(HardwareAddress chaddr) {
    return IpAddress.of(255, 255, 255, 0);
  }
  
}
