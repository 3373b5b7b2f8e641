/*
 * Represents a string on the wire in one of three forms: raw bytes of a fixed length, bytes
 * followed by a terminator byte, or a run of zero bytes. Factories build each form from text, and
 * ReadBuilder reads the first two forms from a ByteBuffer once the caller picks a length or a
 * terminator. Equality and hashing go through toString, so forms whose decoded text matches
 * compare equal.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class NetString implements BufferWritable {

  NetString() {}

  public static NetString fixedLength(String str) {
    Objects.requireNonNull(str);
    // String.getBytes uses the platform default charset, so length() counts encoded bytes rather
    // than characters.
    byte[] bytes = str.getBytes();
    return new FixedLength(bytes);
  }

  public static ReadBuilder read(ByteBuffer buffer) {
    Objects.requireNonNull(buffer);
    return new ReadBuilder(buffer);
  }

  public static NetString terminator(String str, byte terminator) {
    Objects.requireNonNull(str);
    byte[] bytes = str.getBytes();
    return new Terminator(bytes, terminator);
  }
  
  private static NetString readFixedLength(ByteBuffer buffer, int length) {
    final byte[] value = new byte[length];

    buffer.get(value);

    return new FixedLength(value);
  }

  private static NetString readTerminatedWith(ByteBuffer buffer, byte terminator) {
    // The scratch array is sized by capacity, the most bytes the loop can collect.
    final int capacity = buffer.capacity();

    final byte[] bytes = new byte[capacity];

    int i;

    // Without a terminator, reading goes on until get passes the limit and throws
    // BufferUnderflowException, or until capacity bytes have been read.
    for (i = 0; i < capacity; i++) {
      byte b = buffer.get();

      // The terminator is consumed from the buffer but left out of the value, so reading "ab" then
      // 0 stores two bytes, advances the buffer by three and gives length() 3.
      if (b == terminator) {
        break;
      }

      bytes[i] = b;
    }

    final byte[] value = new byte[i];

    System.arraycopy(bytes, 0, value, 0, value.length);

    return new Terminator(value, terminator);
  }

  public static NetString zero(int length) {
    return new Zero(length);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof NetString)) {
      return false;
    }

    NetString that = (NetString) obj;

    return this
        .toString()
        .equals(that.toString());
  }

  @Override
  public final int hashCode() {
    return toString().hashCode();
  }

  public static class ReadBuilder {

    private final ByteBuffer buffer;

    private ReadBuilder(ByteBuffer buffer) {
      this.buffer = buffer;
    }

    public NetString length(int length) {
      return readFixedLength(buffer, length);
    }

    public NetString terminatedWith(byte terminator) {
      return readTerminatedWith(buffer, terminator);
    }

  }

  private static class FixedLength extends NetString {
    private final byte[] bytes;

    public FixedLength(byte[] bytes) {
      this.bytes = bytes;
    }

    @Override
    public int length() {
      return bytes.length;
    }

    @Override
    public String toString() {
      return new String(bytes);
    }

    @Override
    public void writeTo(Buffer buffer) {
      buffer.write(bytes);
    }

  }

  private static class Terminator extends NetString {

    private final byte[] bytes;

    private final byte terminator;

    public Terminator(byte[] bytes, byte terminator) {
      this.bytes = bytes;
      this.terminator = terminator;
    }

    @Override
    public int length() {
      return bytes.length + 1;
    }

    @Override
    public String toString() {
      // The decoded text ends with the terminator character, so it differs from a fixed-length
      // string of the same bytes.
      byte[] copy = new byte[bytes.length + 1];

      System.arraycopy(bytes, 0, copy, 0, bytes.length);

      copy[bytes.length] = terminator;

      return new String(copy);
    }

    @Override
    public void writeTo(Buffer buffer) {
      buffer.write(bytes);
      buffer.writeByte(terminator);
    }

  }

  private static class Zero extends NetString {

    private final int length;

    public Zero(int length) {
      this.length = length;
    }

    @Override
    public int length() {
      return length;
    }

    @Override
    public String toString() {
      return new String(new byte[length]);
    }

    @Override
    public void writeTo(Buffer buffer) {
      // Writes length zero bytes through a single zero segment, with no backing array.
      buffer.writeZero(length);
    }

  }

}
