/*
 * Wraps a 32-bit int, encoded in four bytes and read with ByteBuffer.getInt, which follows the
 * buffer's byte order.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;

public class NetInteger extends NetNumber {

  private static final NetInteger ZERO = new NetInteger(0);

  private NetInteger(int value) {
    super(value);
  }

  public static NetInteger of(int value) {
    return new NetInteger(value);
  }

  public static NetInteger read(ByteBuffer buffer) {
    int value = buffer.getInt();
    return new NetInteger(value);
  }

  public static NetInteger zero() {
    return ZERO;
  }

  @Override
  public int length() {
    return 4;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeInt(value);
  }

  @Override
  void toStringValue(StringBuilder sb) {
    // There is no zero padding: of(10) prints as 0xa, while of(-1) prints as 0xffffffff.
    String str = Integer.toHexString(value);
    sb.append(str);
  }

}
