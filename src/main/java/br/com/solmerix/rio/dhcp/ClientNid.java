/*
 * Client network interface identifier made of a type byte and major and minor version bytes, so it
 * is always three bytes long.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;

class ClientNid implements BufferWritable {

  private final ClientNidType type;

  private final byte major;

  private final byte minor;

  private ClientNid(ClientNidType type, byte major, byte minor) {
    this.type = type;
    this.major = major;
    this.minor = minor;
  }

  public static ClientNid read(ByteBuffer buffer) {
    ClientNidType type = ClientNidType.read(buffer);

    // The type is read first, then major, then minor, the same order writeTo uses.
    return new ClientNid(type, buffer.get(), buffer.get());
  }

  @Override
  public int length() {
    return 3;
  }

  @Override
  public String toString() {
    // Major 2 and minor 1 print as UNDI 2.01, because %02d pads the minor number.
    return String.format("%s %d.%02d", 
        type, major, minor);
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(type)
    .writeByte(major)
    .writeByte(minor);
  }

}
