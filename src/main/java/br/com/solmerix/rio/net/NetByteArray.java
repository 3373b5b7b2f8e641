/*
 * Wraps a byte array whose encoded form is the bytes themselves, with equality and hashing by
 * content.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import javax.xml.bind.DatatypeConverter;

public class NetByteArray implements BufferWritable {

  private final byte[] value;

  private NetByteArray(byte[] value) {
    this.value = value;
  }

  public static NetByteArray read(ByteBuffer buffer, int length) {
    // ByteBuffer.get throws BufferUnderflowException when fewer than length bytes remain.
    final byte[] value = new byte[length];

    buffer.get(value);

    return new NetByteArray(value);
  }

  /**
   * The array is kept without copying, and byteArray returns that same array, so changing it
   * changes this value's equality, hash and written bytes.
   */
  public static NetByteArray wrap(byte[] bytes) {
    Objects.requireNonNull(bytes);
    return new NetByteArray(bytes);
  }

  public byte[] byteArray() {
    return value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof NetByteArray)) {
      return false;
    }

    NetByteArray that = (NetByteArray) obj;

    return Arrays.equals(value, that.value);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(value);
  }

  @Override
  public int length() {
    // A length of zero is allowed: an empty array writes nothing.
    return value.length;
  }

  /**
   * Outputs the value of this object as an hexbin string (each byte is written
   * as two hex digits).
   */
  @Override
  public String toString() {
    return DatatypeConverter.printHexBinary(value);
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(value);
  }

}
