/*
 * Holds a link-layer address as a byte array with a separately kept length. The address is parsed
 * from colon-separated hex, read from a buffer or wrapped, and is written back to a Buffer as raw
 * bytes.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HardwareAddress implements BufferWritable {

  private final byte[] byteArray;

  private final int length;

  private HardwareAddress(byte[] byteArray, int length) {
    this.byteArray = byteArray;

    this.length = length;
  }

  public static HardwareAddress fromString(String hex) {
    // The array always has 16 slots; parsed parts fill the front, the rest stay zero, and length
    // records how many parts there were, so "aa:bb" gives length 2.
    byte[] byteArray = new byte[16];

    String[] parts = hex.split(":");
    int length = parts.length;

    for (int i = 0; i < length; i++) {
      String part = parts[i];
      byteArray[i] = (byte) Integer.parseInt(part, 16);
    }

    return new HardwareAddress(byteArray, length);
  }

  public static HardwareAddress read(ByteBuffer buffer) {
    // Exactly 16 bytes are consumed from the buffer, and length is 16.
    byte[] byteArray = new byte[16];

    buffer.get(byteArray);

    return new HardwareAddress(byteArray, byteArray.length);
  }

  public static HardwareAddress wrap(byte[] byteArray) {
    return new HardwareAddress(byteArray, byteArray.length);
  }

  public byte[] byteArray() {
    return byteArray;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof HardwareAddress)) {
      return false;
    }

    HardwareAddress that = (HardwareAddress) obj;

    // Equality compares the whole backing array, not just the first length bytes.
    return Arrays.equals(byteArray, that.byteArray);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(byteArray);
  }

  @Override
  public int length() {
    return length;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < length; i++) {
      sb.append(String.format("%02x", byteArray[i]));

      if (i + 1 < length) {
        sb.append(':');
      }
    }

    return sb.toString();
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(byteArray);
  }

}
