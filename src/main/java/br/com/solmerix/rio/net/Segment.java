/*
 * Turns typed values into the bytes of a binary message. Each segment writes its bytes into a
 * ByteBuffer with accept and reports their count with size, so a caller can add up sizes to
 * allocate a buffer before writing. The static factories are the only way to create the private
 * subclasses. accept(StringBuilder) renders an indented debug line from each subclass's
 * valueToString.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;

import javax.xml.bind.DatatypeConverter;

abstract class Segment {

  /**
   * Only the low 8 bits are kept, so 0x1FF is stored as 0xFF.
   */
  public static Segment newByte(int value) {
    return new Byte(value);
  }

  /**
   * The array is stored without a copy, so later changes to it appear in what accept writes.
   */
  public static Segment newByteArray(byte[] value) {
    return new ByteArray(value);
  }

  public static Segment newInt(int value) {
    return new Int(value);
  }

  /**
   * Only the low 16 bits are kept, so 0x12345 is stored as 0x2345.
   */
  public static Segment newShort(int value) {
    return new Short(value);
  }

  public static Segment newZero(int length) {
    return new Zero(length);
  }

  /**
   * Writes exactly size() bytes, with multi-byte values in the buffer's current byte order; a
   * buffer with fewer bytes remaining throws BufferOverflowException.
   */
  public abstract void accept(ByteBuffer buffer);

  public abstract int size();

  /**
   * For example, a Short holding 0x12 appends "  Short: 0x12". No line break is added, so the
   * caller separates segments.
   */
  void accept(StringBuilder builder) {
    builder.append("  ");
    builder.append(getClass().getSimpleName());
    builder.append(':');
    builder.append(' ');
    builder.append(valueToString());
  }

  abstract String valueToString();

  private static class Byte extends Segment {

    private final byte value;

    public Byte(int value) {
      this.value = (byte) value;
    }

    @Override
    public void accept(ByteBuffer buffer) {
      buffer.put(value);
    }

    @Override
    public int size() {
      return 1;
    }

    @Override
    String valueToString() {
      // Masked so that a negative byte prints unsigned, 0xFF as 0xff.
      return "0x" + Integer.toHexString(value & 0xFF);
    }

  }

  private static class ByteArray extends Segment {

    private final byte[] value;

    public ByteArray(byte[] value) {
      this.value = value;
    }

    @Override
    public void accept(ByteBuffer buffer) {
      buffer.put(value);
    }

    @Override
    public int size() {
      return value.length;
    }

    @Override
    String valueToString() {
      // Uppercase digits with no "0x" prefix.
      return DatatypeConverter.printHexBinary(value);
    }

  }

  private static class Int extends Segment {

    private final int value;

    public Int(int value) {
      this.value = value;
    }

    @Override
    public void accept(ByteBuffer buffer) {
      buffer.putInt(value);
    }

    @Override
    public int size() {
      return 4;
    }

    @Override
    String valueToString() {
      // Not masked, so -1 prints as 0xffffffff.
      return "0x" + Integer.toHexString(value);
    }

  }

  private static class Short extends Segment {

    private final short value;

    public Short(int value) {
      this.value = (short) value;
    }

    @Override
    public void accept(ByteBuffer buffer) {
      buffer.putShort(value);
    }

    @Override
    public int size() {
      return 2;
    }

    @Override
    String valueToString() {
      // Masked so that a negative short prints unsigned: 0x8000, not 0xffff8000.
      return "0x" + Integer.toHexString(value & 0xFFFF);
    }

  }

  private static class Zero extends Segment {

    private final int length;
    /**
     * Never assigned, so it keeps the default 0 that is written for every byte.
     */
    private byte zero;

    public Zero(int length) {
      this.length = length;
    }

    @Override
    public void accept(ByteBuffer buffer) {
      // A length of zero or less writes nothing.
      for (int i = 0; i < length; i++) {
        buffer.put(zero);
      }
    }

    @Override
    public int size() {
      return length;
    }

    @Override
    String valueToString() {
      // A length of 3 prints "0x000000".
      return "0x" + DatatypeConverter.printHexBinary(new byte[length]);
    }

  }

}
