/*
 * Client machine identifier stored in an option body as one type byte followed by the id bytes,
 * and written back in that same order.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.net.NetByteArray;

import java.nio.ByteBuffer;

class ClientMachineId implements BufferWritable {

  private final ClientMachineIdType type;

  private final NetByteArray id;

  private ClientMachineId(ClientMachineIdType type, NetByteArray id) {
    this.type = type;
    this.id = id;
  }

  public static ClientMachineId read(ByteBuffer buffer, int length) {
    ClientMachineIdType type = ClientMachineIdType.read(buffer);

    // The option length counts the type byte, so a 17-byte option leaves 16 bytes for the id.
    NetByteArray id = NetByteArray.read(buffer, length - 1);

    return new ClientMachineId(type, id);
  }

  @Override
  public int length() {
    return type.length() + 
        id.length();
  }

  @Override
  public String toString() {
    return type + ":" + id;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(type)
    .write(id);
  }

}
