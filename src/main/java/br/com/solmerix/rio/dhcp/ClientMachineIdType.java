/*
 * One-byte type tag for a client machine identifier; GUID, written as 0, is the only constant.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;

enum ClientMachineIdType implements BufferWritable {

  GUID(0);

  private final int value;

  private ClientMachineIdType(int value) {
    this.value = value;
  }

  public static ClientMachineIdType read(ByteBuffer buffer) {
    // The byte is consumed but never checked, so any value reads as GUID.
    buffer.get();

    return GUID;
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
