/*
 * Wraps a single signed byte, written to a Buffer as one byte and shown as 0x plus two hex digits.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;

public class NetByte extends NetNumber {

  private static final NetByte ZERO = new NetByte(0);

  private NetByte(int value) {
    super(value);
  }

  public static NetByte of(int value) {
    // The argument is truncated to a byte first, so of(255) stores -1 and prints as 0xff.
    return new NetByte((byte) value);
  }

  public static NetByte read(ByteBuffer buffer) {
    byte value = buffer.get();
    return new NetByte(value);
  }

  public static NetByte zero() {
    return ZERO;
  }

  public byte byteValue() {
    return (byte) value;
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
  void toStringValue(StringBuilder sb) {
    ByteBuffers.toHexString(sb, byteValue());
  }

}
