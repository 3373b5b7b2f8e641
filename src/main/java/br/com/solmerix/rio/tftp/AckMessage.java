/*
 * Builds and parses TFTP acknowledgement packets, a two-byte opcode followed by a block number,
 * using a layout held in a shared DatagramSpec. Outgoing acks come from get and incoming ones from
 * read, and ack drops the acknowledged block from a caller's map of sent data messages.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.NetShort;
import br.com.solmerix.rio.udp.Datagram;
import br.com.solmerix.rio.udp.DatagramSpec;
import br.com.solmerix.rio.udp.Field;
import br.com.solmerix.rio.udp.Message;

import java.nio.ByteBuffer;
import java.util.Map;

public class AckMessage implements Message {
  
  public static final Field<OpCode> OPCODE = OpCode.ACK.field();
  
  public static final Field<NetShort> BLOCK_NUMBER = Field.shortField("block");
  
  private static final DatagramSpec SPEC = DatagramSpec.builder()
      .add(OPCODE)
      .add(BLOCK_NUMBER)
      .build();
  
  private final Datagram datagram;
  
  private AckMessage(Datagram datagram) {
    this.datagram = datagram;
  }
  
  static AckMessage get(NetShort blockNumber) {
    return builder()
        .put(BLOCK_NUMBER, blockNumber)
        .build();
  }
  
  static AckMessage read(ByteBuffer buffer) {
    Datagram datagram = SPEC.read(buffer);
    
    return new AckMessage(datagram);
  }
  
  private static DatagramSpec.DatagramBuilder<AckMessage> builder() {
    return SPEC.datagramBuilder(AckMessage::new);
  }

  @Override
  public Datagram datagram() {
    return datagram;
  }
  
  @Override
  public String toString() {
    return datagram.toString();
  }

  /**
   * Removing by block number makes a repeated ack for the same block harmless, because the second
   * remove finds nothing.
   */
  void ack(Map<NetShort, DataMessage> messageMap) {
    NetShort blockNumber = datagram.get(BLOCK_NUMBER);
    
    messageMap.remove(blockNumber);
  }

}
