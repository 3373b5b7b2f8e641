/*
 * Holds the raw payload bytes of a TFTP data packet and writes them back unchanged, with equality
 * and hashing by content.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.xml.bind.DatatypeConverter;

class Data implements BufferWritable {

  private final byte[] value;

  private final boolean last;

  private Data(byte[] value, boolean last) {
    this.value = value;
    this.last = last;
  }

  public static Field<Data> field() {
    return Field.get("data", Data::read);
  }

  public static Data wrap(byte[] value) {
    // A payload under 512 bytes marks the final block, so a 300-byte array is last and a 512-byte
    // one is not.
    return new Data(value, value.length < 512);
  }

  static Data read(ByteBuffer buffer) {
    // Takes every byte left in the buffer, because the payload is the final field of a data
    // packet.
    int remaining = buffer.remaining();

    byte[] value = new byte[remaining];

    buffer.get(value);

    return new Data(value, remaining < 512);
  }

  public byte[] byteArray() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof Data)) {
      return false;
    }

    Data that = (Data) obj;

    return Arrays.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(value);
  }

  public boolean last() {
    return last;
  }

  public int length() {
    return value.length;
  }

  @Override
  public String toString() {
    return "0x" + DatatypeConverter.printHexBinary(value);
  }

  public void writeTo(Buffer buffer) {
    buffer.write(value);
  }

}
