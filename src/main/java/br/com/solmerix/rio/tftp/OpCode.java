/*
 * Maps the two-byte TFTP opcodes 1 to 6 to constants and routes a packet to the matching
 * AbstractTftpService handler. The service peeks the opcode and then calls accept. Each constant
 * overrides accept to pick its handler, except WRQ and OACK, which keep the empty default.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;
import br.com.solmerix.rio.udp.Packet;

import java.nio.ByteBuffer;

enum OpCode implements BufferWritable {
  
  RRQ(1) {
    @Override
    public void accept(AbstractTftpService service, Packet packet) {
      service.handleReadRequest(packet);
    }
  },
  
  WRQ(2),
  
  DATA(3) {
    @Override
    public void accept(AbstractTftpService service, Packet packet) {
      service.handleDataRequest(packet);
    }
  },
  
  ACK(4) {
    @Override
    public void accept(AbstractTftpService service, Packet packet) {
      service.handleAckRequest(packet);
    }
  },
  
  ERROR(5) {
    @Override
    public void accept(AbstractTftpService service, Packet packet) {
      service.handleError(packet);
    }
  },
  
  OACK(6),
  
  ;
  
  private final int value;

  private OpCode(int value) {
    this.value = value;
  }
  
  public static OpCode peek(Packet packet) {
    return packet.peek(OpCode::read);
  }

  private static OpCode read(ByteBuffer buffer) {
    short value = buffer.getShort();
    
    // Numbers are matched explicitly rather than by ordinal because opcodes start at 1; 0 or 7
    // throws an IllegalArgumentException.
    switch (value) {
    case 1:
      return RRQ;
    case 2:
      return WRQ;
    case 3:
      return DATA;
    case 4:
      return ACK;
    case 5:
      return ERROR;
    case 6:
      return OACK;
    default:
      throw new IllegalArgumentException("Unknown OpCode: " + value);
    }
  }

  public void accept(AbstractTftpService service, Packet packet) {
    // Do nothing by default
  }

  /**
   * Reads with the same decoder that peek uses and attaches this constant through withValue, so
   * each message class gets an opcode field tied to its own type.
   */
  public Field<OpCode> field() {
    return Field.get("opcode", OpCode::read)
        .withValue(this);
  }

  @Override
  public int length() {
    return 2;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeShort(value);
  }

}
