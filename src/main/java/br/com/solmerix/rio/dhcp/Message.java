/*
 * Common base for DHCP messages, with a type parameter for the side that handles them. Subclasses
 * supply the transaction id, the options and the datagram form. asByteBuffer and toString both
 * rebuild the datagram from those, and nextMessage performs one step of the exchange against the
 * handling side.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;

public abstract class Message<D> {

  abstract TransactionId xid();

  abstract Options options();

  Message() {
  }

  public final boolean containsAll(int... tags) {
    return options().containsAll(tags);
  }

  public final ByteBuffer asByteBuffer() {
    // The datagram is rebuilt on each call, then serialized.
    DhcpDatagram datagram = toDatagram();

    Buffer buffer = datagram.toBuffer();

    return buffer.toByteBuffer();
  }

  public <T extends BufferWritable> T option(Option<T> key) {
    return options().get(key);
  }

  /**
   * The caller supplies the fallback that is returned when the option is absent.
   */
  public <T extends BufferWritable> T option(Option<T> key, T defaultValue) {
    return options().getOrDefault(key, defaultValue);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append(getClass().getSimpleName());

    sb.append('\n');

    DhcpDatagram datagram = toDatagram();

    sb.append(datagram.toString());

    return sb.toString();
  }

  /**
   * Returns the reply for the given handler, or null when there is none, as AckMessage does.
   */
  abstract Message<?> nextMessage(D target);

  abstract DhcpDatagram toDatagram();

}
