/*
 * End-of-options marker that closes every datagram: a single byte 255, fixed as the field's value.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;

enum Eof implements BufferWritable {

  INSTANCE;

  static Field<Eof> field() {
    return Field.get("eof", Eof::read)
        .withValue(INSTANCE);
  }

  /**
   * Reads nothing from the buffer and returns the single constant.
   */
  private static Eof read(ByteBuffer buffer) {
    return INSTANCE;
  }

  @Override
  public int length() {
    return 1;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeByte(255);
  }

}
