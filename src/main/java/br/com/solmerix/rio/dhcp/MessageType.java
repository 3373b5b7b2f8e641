/*
 * DHCP message types keyed by their one-byte wire value. Constants that can be parsed override
 * readClientMessage or readServerMessage to build the matching message class. The two sets group
 * those constants by the side that sends them.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.Set;

enum MessageType implements BufferWritable {

  DHCPDISCOVER(1) {

    @Override
    public ClientMessage readClientMessage(DhcpDatagram datagram) {
      return DiscoveryMessage.read(datagram);
    }

  }, 

  DHCPOFFER(2) {

    @Override
    public ServerMessage readServerMessage(DhcpDatagram datagram) {
      return OfferMessage.read(datagram);
    }

  },

  DHCPREQUEST(3) {

    @Override
    public ClientMessage readClientMessage(DhcpDatagram datagram) {
      return RequestMessage.read(datagram);
    }

  },

  /**
   * Types with no body override fall through to the base readers, which throw
   * UnsupportedOperationException; only discover, offer, request and ack can be turned into
   * messages.
   */
  DHCPDECLINE(4), 

  DHCPACK(5) {

    @Override
    public ServerMessage readServerMessage(DhcpDatagram datagram) {
      return AckMessage.read(datagram);
    }

  },

  DHCPNACK(6), 

  DHCPRELEASE(7), 

  DHCPINFORM(8);

  private final int value;

  /**
   * Each set holds exactly the types whose reader is overridden for that side: readClientMessage
   * for these two, readServerMessage for the next two.
   */
  private static final Set<MessageType> CLIENT_MESSAGE_TYPES = EnumSet.of(
      DHCPDISCOVER,
      DHCPREQUEST);

  private static final Set<MessageType> SERVER_MESSAGE_TYPES = EnumSet.of(
      DHCPOFFER,
      DHCPACK);

  private MessageType(int value) {
    this.value = value;
  }

  public static Set<MessageType> clientMessageTypes() {
    return CLIENT_MESSAGE_TYPES;
  }

  public static Set<MessageType> serverMessageTypes() {
    return SERVER_MESSAGE_TYPES;
  }

  public static MessageType read(ByteBuffer buffer) {
    byte value = buffer.get();

    MessageType[] types = MessageType.values();

    // Wire values run from 1 to 8 and the constants are declared in that order, so value - 1 is
    // the ordinal: 5 reads as DHCPACK, while 0 or 9 throws. Bytes above 127 arrive negative and
    // are rejected too.
    if (value < 1 || value > types.length) {
      throw new IllegalArgumentException(
          "Unknown message type: " + value);
    }

    return types[value - 1];
  }

  public ClientMessage readClientMessage(DhcpDatagram datagram) {
    throw new UnsupportedOperationException(toString());
  }

  public ServerMessage readServerMessage(DhcpDatagram datagram) {
    throw new UnsupportedOperationException(toString());
  }

  @Override
  public int length() {
    return 1;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeByte(value);
  }

  @Override
  public String toString() {
    // Prints the numeric code, so 5 appears instead of DHCPACK.
    return Integer.toString(value);
  }

}
