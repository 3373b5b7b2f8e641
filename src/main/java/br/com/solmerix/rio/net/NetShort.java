/*
 * Wraps a signed 16-bit value, encoded in two bytes and shown as 0x plus four hex digits.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;

public class NetShort extends NetNumber {

  private static final NetShort ZERO = new NetShort(0);

  private NetShort(int value) {
    super(value);
  }

  public static NetShort of(int value) {
    // Only the low 16 bits survive, so of(0x12345) stores 0x2345 and of(0xFFFF) stores -1.
    return new NetShort((short) value);
  }

  public static NetShort read(ByteBuffer buffer) {
    short value = buffer.getShort();
    return new NetShort(value);
  }

  public static NetShort zero() {
    return ZERO;
  }

  @Override
  public int length() {
    return 2;
  }

  public short shortValue() {
    return (short) value;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeShort(value);
  }

  @Override
  void toStringValue(StringBuilder sb) {
    // The high byte comes first, then the low byte, so 0x0A0B prints as 0x0a0b with its leading
    // zero kept.
    ByteBuffers.toHexString(sb, (byte) (value >> 8));
    ByteBuffers.toHexString(sb, (byte) value);
  }

}
