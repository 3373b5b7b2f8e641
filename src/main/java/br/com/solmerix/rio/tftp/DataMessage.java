/*
 * Represents a TFTP data packet: opcode, block number and payload, laid out by a shared
 * DatagramSpec. get builds outgoing blocks from an int and raw bytes, and read parses incoming
 * ones. toAckMessage produces the matching acknowledgement, which carries the same block number.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.net.NetShort;
import br.com.solmerix.rio.udp.Datagram;
import br.com.solmerix.rio.udp.DatagramSpec;
import br.com.solmerix.rio.udp.Field;
import br.com.solmerix.rio.udp.Message;

import java.nio.ByteBuffer;

public class DataMessage implements Message {
  
  public static final Field<OpCode> OPCODE = OpCode.DATA.field();
  
  public static final Field<NetShort> BLOCK_NUMBER = Field.shortField("block");
  
  public static final Field<Data> DATA = Data.field();
  
  private static final DatagramSpec SPEC = DatagramSpec.builder()
      .add(OPCODE)
      .add(BLOCK_NUMBER)
      .add(DATA)
      .build();
  
  private final Datagram datagram;
  
  private DataMessage(Datagram datagram) {
    this.datagram = datagram;
  }

  static DataMessage get(int blockNumber, byte[] data) {
    // Wraps the bytes with Data.wrap, so a payload under 512 bytes is flagged as the last block.
    return builder()
        .put(BLOCK_NUMBER, NetShort.of(blockNumber))
        .put(DATA, Data.wrap(data))
        .build();
  }

  static DataMessage read(ByteBuffer buffer) {
    Datagram datagram = SPEC.read(buffer);
    
    return new DataMessage(datagram);
  }
  
  private static DatagramSpec.DatagramBuilder<DataMessage> builder() {
    return SPEC.datagramBuilder(DataMessage::new);
  }

  public NetShort blockNumber() {
    return datagram.get(BLOCK_NUMBER);
  }
  
  @Override
  public Datagram datagram() {
    return datagram;
  }

  public AckMessage toAckMessage() {
    return AckMessage.get(blockNumber());
  }

  @Override
  public String toString() {
    return datagram.toString();
  }
  
  <T extends BufferWritable> T get(Field<T> field) {
    return datagram.get(field);
  }

}
