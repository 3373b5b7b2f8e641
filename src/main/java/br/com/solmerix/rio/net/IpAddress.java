/*
 * Represents an IPv4 address as four bytes, built from dotted text, numbers, an InetAddress or a
 * buffer, and written to a Buffer as those raw bytes. The nested Array holds a list of addresses
 * whose encoded length is four bytes each, and reads them back from a buffer given a byte length.
 * Equality and hashing in both types compare byte contents, so addresses built by different
 * factories compare equal.
 */
package br.com.solmerix.rio.net;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Holds the four bytes of an IPv4 address in network order; every factory produces four bytes,
 * and length() always reports 4.
 */
public class IpAddress implements BufferWritable {

  /**
   * Shared zero address, returned by zero() and used as the fallback in localhost.
   */
  private static final IpAddress ZERO = of(0, 0, 0, 0);

  private final byte[] value;

  private IpAddress(byte[] value) {
    this.value = value;
  }

  public static IpAddress fromString(String address) {
    String[] parts = address.split("\\.");

    // Any other count, such as "10.0.0" with three parts, throws IllegalArgumentException without
    // a message.
    if (parts.length != 4) {
      throw new IllegalArgumentException();
    }

    final byte[] value = new byte[4];

    for (int i = 0; i < parts.length; i++) {
      value[i] = (byte) Integer.parseInt(parts[i]);
    }

    return new IpAddress(value);
  }

  public static IpAddress localhost() {
    try {
      InetAddress localHost = InetAddress.getLocalHost();
      // An IPv6 local host has no four-byte address, so it gives zero as an unknown host does.
      byte[] value = localHost.getAddress();
      return value.length == 4 ? new IpAddress(value) : ZERO;
    } catch (UnknownHostException e) {
      return ZERO;
    }
  }

  /**
   * Each int keeps only its low eight bits, so 256 becomes 0 and 255 becomes -1.
   */
  public static IpAddress of(int ip0, int ip1, int ip2, int ip3) {
    byte[] value = new byte[] {
        (byte) ip0,
        (byte) ip1,
        (byte) ip2,
        (byte) ip3
    };

    return new IpAddress(value);
  }

  public static IpAddress of(InetAddress address) {
    byte[] value = address.getAddress();

    // An IPv6 address has 16 bytes, which this four-byte address can't hold.
    if (value.length != 4) {
      throw new IllegalArgumentException(address.toString());
    }

    return new IpAddress(value);
  }

  public static IpAddress read(ByteBuffer buffer) {
    // Consumes exactly four bytes at the buffer's position.
    final byte[] value = new byte[4];

    buffer.get(value);

    return new IpAddress(value);
  }

  public static IpAddress zero() {
    return ZERO;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof IpAddress)) {
      return false;
    }

    IpAddress that = (IpAddress) obj;

    return Arrays.equals(value, that.value);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(value);
  }

  @Override
  public int length() {
    return 4;
  }

  /**
   * If an {@link UnknownHostException} occurs, the returned socket address
   * uses the wildcard address with the given port.
   */
  public InetSocketAddress toInetSocketAddress(int port) {
    try {
      InetAddress addr = InetAddress.getByAddress(value);

      return new InetSocketAddress(addr, port);
    } catch (UnknownHostException e) {
      return new InetSocketAddress(port);
    }
  }

  @Override
  public String toString() {
    return String.format("%d.%d.%d.%d",
        value[0] & 0xFF,
        value[1] & 0xFF,
        value[2] & 0xFF,
        value[3] & 0xFF);
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(value);
  }

  /**
   * Fixed list of addresses that writes each one in order with no count or separator, so its
   * encoded length is four times the number of addresses.
   */
  public static class Array implements BufferWritable, Iterable<IpAddress> {

    private final IpAddress[] value;

    private Array(IpAddress[] value) {
      this.value = value;
    }

    /**
     * The varargs array is stored as given, without copying.
     */
    public static Array of(IpAddress... addresses) {
      return new Array(addresses);
    }

    public static Array read(ByteBuffer buffer, int length) {
      // Integer division drops extra bytes: a length of 10 reads two addresses and leaves two
      // bytes unread.
      int size = length / 4;

      final IpAddress[] value = new IpAddress[size];

      for (int i = 0; i < size; i++) {
        value[i] = IpAddress.read(buffer);
      }

      return new Array(value);
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof Array)) {
        return false;
      }

      Array that = (Array) obj;

      // Arrays.equals compares elements with IpAddress.equals, so two arrays holding the same
      // addresses in the same order are equal.
      return Arrays.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(value);
    }

    @Override
    public Iterator<IpAddress> iterator() {
      return new IteratorImpl();
    }

    @Override
    public int length() {
      return value.length * 4;
    }

    @Override
    public String toString() {
      return Stream
          .of(value)
          .map(Object::toString)
          .collect(Collectors.joining(", "));
    }

    @Override
    public void writeTo(Buffer buffer) {
      for (IpAddress address : value) {
        buffer.write(address);
      }
    }

    /**
     * Walks the enclosing array by index; removal is not supported.
     */
    private class IteratorImpl implements Iterator<IpAddress> {

      private final int size = value.length;

      private int index = 0;

      @Override
      public boolean hasNext() {
        return index != size;
      }

      @Override
      public IpAddress next() {
        if (index >= size) {
          throw new NoSuchElementException();
        }

        return value[index++];
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

    }

  }

}
