/*
 * Holds a 32-bit DHCP transaction id, either drawn at random or given. It is read and written as a
 * 4-byte int. Equality and hashing use the int value alone, so an id parsed from a reply equals
 * the one generated for the request.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.Random;

class TransactionId implements BufferWritable {

  /**
   * One Random is shared by all ids, so values can repeat.
   */
  private static final Random RANDOM = new Random();

  private final int value;

  private TransactionId(int value) {
    this.value = value;
  }

  static Field<TransactionId> field() {
    return Field.get(
        "xid",
        TransactionId::read);
  }

  public static TransactionId next() {
    int value = RANDOM.nextInt();

    return new TransactionId(value);
  }

  public static TransactionId of(int value) {
    return new TransactionId(value);
  }

  public static TransactionId read(ByteBuffer buffer) {
    // Reads four bytes in the buffer's byte order, which is big-endian unless it was changed.
    int value = buffer.getInt();

    return new TransactionId(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TransactionId)) {
      return false;
    }

    TransactionId that = (TransactionId) obj;

    return this.value == that.value;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public int length() {
    return 4;
  }

  @Override
  public String toString() {
    // Hex without leading zeros; negative values show as two's complement. For example, 255 gives
    // 0xff and -1 gives 0xffffffff.
    return "0x" + Integer.toHexString(value);
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeInt(value);
  }

}
