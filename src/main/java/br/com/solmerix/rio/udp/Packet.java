package br.com.solmerix.rio.udp;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.function.Function;

/**
 * One received datagram, with its sender and the service that received it.
 */
public final class Packet {

  private final Service service;

  private final InetSocketAddress sender;

  private final ByteBuffer buffer;

  Packet(Service service, InetSocketAddress sender, ByteBuffer buffer) {
    this.service = service;
    this.sender = sender;
    this.buffer = buffer;
  }

  public boolean fromPort(int port) {
    return sender.getPort() == port;
  }

  public <T> T decode(Function<ByteBuffer, T> reader) {
    return reader.apply(buffer);
  }

  /**
   * Reads from a copy, so a later decode starts from the first byte again.
   */
  public <T> T peek(Function<ByteBuffer, T> reader) {
    return reader.apply(buffer.duplicate());
  }

  /**
   * Sent from the socket that received this packet back to its sender.
   */
  public void reply(Message message) throws UdpException {
    service.send(message, sender);
  }

}
