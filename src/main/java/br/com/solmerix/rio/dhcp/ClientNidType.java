/*
 * One-byte type tag for a client network interface identifier; UNDI, written as 1, is the only
 * constant.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;

enum ClientNidType implements BufferWritable {

  UNDI(1);

  private final int value;

  private ClientNidType(int value) {
    this.value = value;
  }

  public static ClientNidType read(ByteBuffer buffer) {
    // Any byte value is consumed and read as UNDI.
    buffer.get();

    return UNDI;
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
