/*
 * Decodes and encodes the one-byte DHCP op field, mapping 1 and 2 to BOOTREQUEST and BOOTREPLY,
 * and exposes the decoder through field().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;

enum OpCode implements BufferWritable {

  BOOTREQUEST(1),
  BOOTREPLY(2);

  private final int value;

  OpCode(int value) {
    this.value = value;
  }

  static Field<OpCode> field() {
    return Field.get("op", OpCode::read);
  }

  private static OpCode read(ByteBuffer buffer) {
    byte value;
    value = buffer.get();

    switch (value) {
      case 1:
        return BOOTREQUEST;

      case 2:
        return BOOTREPLY;


      // Any other byte fails; the byte is signed, so 0xFF is reported as "No such OP: -1".
      default:
        throw new IllegalArgumentException("No such OP: " + value);
    }
  }

  @Override
  public int length() {
    return 1;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeByte(value);
  }

}
