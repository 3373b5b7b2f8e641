/*
 * Holds a NUL-terminated ASCII string as raw bytes for TFTP packet fields. Values come from
 * encoding a Java string, from wrapping bytes, or from read, which scans a ByteBuffer up to a zero
 * byte. writeTo emits the bytes and then the zero again. Equality and hashing compare the raw
 * bytes.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

class TftpString implements BufferWritable {

  private static final Charset ASCII = Charset.forName("US-ASCII");

  private final byte[] value;

  private TftpString(byte[] value) {
    super();
    this.value = value;
  }

  public static Field<TftpString> field(String name) {
    return Field.get(name, TftpString::read);
  }

  public static TftpString of(String value) {
    // Characters outside ASCII are encoded as the charset's replacement byte rather than failing.
    byte[] bytes = value.getBytes(ASCII);
    return new TftpString(bytes);
  }

  static TftpString read(ByteBuffer buffer) {
    int capacity = buffer.capacity();

    // Remaining bytes never exceed capacity, so this scratch array cannot overflow.
    byte[] bytes = new byte[capacity];
    int i = 0;

    // reads up to the NUL terminator, or to the end of the buffer when it is missing
    while (buffer.hasRemaining()) {
      byte b = buffer.get();

      if (b == 0) {
        // The position is left just past the terminator, so the next field reads from there.
        break;
      }

      bytes[i++] = b;
    }

    byte[] value = new byte[i];
    System.arraycopy(bytes, 0, value, 0, value.length);

    return new TftpString(value);
  }

  static TftpString wrap(byte[] value) {
    return new TftpString(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TftpString)) {
      return false;
    }
    TftpString that = (TftpString) obj;
    return Arrays.equals(this.value, that.value);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(value);
  }

  public int intValue() {
    // Throws NumberFormatException unless the text is a plain decimal integer.
    return Integer.parseInt(toString());
  }

  // includes the NUL terminator
  public int length() {
    // For example, "abc" gives 4.
    return value.length + 1;
  }

  @Override
  public String toString() {
    try {
      ByteBuffer in = ByteBuffer.wrap(value);
      // The decoder reports bytes above 127 as errors, which yields "[ERR]".
      return ASCII.newDecoder().decode(in).toString();
    } catch (CharacterCodingException e) {
      return "[ERR]";
    }
  }

  public TftpString toUpperCase() {
    String value = toString().toUpperCase();
    return TftpString.of(value);
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(value);
    buffer.writeByte(0);
  }

}
