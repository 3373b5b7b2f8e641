package br.com.solmerix.rio.udp;

import br.com.solmerix.rio.net.ConfiguredNetworkAdapter;
import br.com.solmerix.rio.net.IpAddress;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.StandardProtocolFamily;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.DatagramChannel;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A UDP socket bound to the wildcard address with broadcasts allowed, and the thread that hands
 * each datagram it receives to its service.
 */
public final class Service {

  private static final IpAddress BROADCAST = IpAddress.of(255, 255, 255, 255);

  private final Logger logger;

  private final DatagramChannel channel;

  private final IpAddress broadcast;

  private final AbstractService action;

  private final Thread thread;

  private Service(Builder builder, DatagramChannel channel) {
    this.logger = Logger.getLogger(builder.type.getName());
    this.channel = channel;
    this.broadcast = builder.broadcast;
    this.action = builder.action;
    this.thread = new Thread(this::receive, builder.type.getSimpleName() + ":" + builder.port);
  }

  public static Builder builder() {
    return new Builder();
  }

  void start() {
    thread.start();
  }

  /**
   * Closing the channel ends the receiving thread; the port is free once it has ended.
   */
  void stop() {
    try {
      channel.close();
      thread.join();
    } catch (IOException e) {
      logger.log(Level.WARNING, thread.getName(), e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  void send(Message message, InetSocketAddress address) throws UdpException {
    try {
      channel.send(message.datagram().toBuffer().toByteBuffer(), address);
    } catch (IOException e) {
      throw new UdpException("Could not send to " + address, e);
    }
  }

  void broadcast(Message message, int port) throws UdpException {
    send(message, broadcast.toInetSocketAddress(port));
  }

  /**
   * An exception from the service is logged, and the next datagram is read.
   */
  private void receive() {
    ByteBuffer buffer = ByteBuffer.allocate(65536);

    while (true) {
      try {
        buffer.clear();
        InetSocketAddress sender = (InetSocketAddress) channel.receive(buffer);
        buffer.flip();
        ByteBuffer data = ByteBuffer.wrap(Arrays.copyOf(buffer.array(), buffer.limit()));
        action.onPacket(new Packet(this, sender, data));
      } catch (ClosedChannelException e) {
        return;
      } catch (Exception e) {
        logger.log(Level.WARNING, thread.getName(), e);
      }
    }
  }

  public static final class Builder {

    private Class<?> type = Service.class;

    private int port;

    private IpAddress broadcast = BROADCAST;

    private AbstractService action;

    private Builder() {}

    public Builder forClass(Class<?> type) {
      this.type = type;
      return this;
    }

    public Builder bindTo(int port) {
      this.port = port;
      return this;
    }

    /**
     * Still bound to the wildcard address, since a socket bound to the adapter's address never
     * sees a broadcast; only broadcasts go to the adapter's broadcast address.
     */
    public Builder bindTo(ConfiguredNetworkAdapter adapter, int port) {
      this.broadcast = adapter.broadcast();
      return bindTo(port);
    }

    public Builder addIncomingPacketAction(AbstractService action) {
      this.action = action;
      return this;
    }

    public Service build() throws UdpException {
      try {
        DatagramChannel channel = DatagramChannel.open(StandardProtocolFamily.INET);
        try {
          channel.setOption(StandardSocketOptions.SO_BROADCAST, true);
          channel.bind(new InetSocketAddress(port));
        } catch (IOException e) {
          channel.close();
          throw e;
        }
        return new Service(this, channel);
      } catch (IOException e) {
        throw new UdpException("Could not bind port " + port, e);
      }
    }

  }

}
