/*
 * Represents a TFTP error packet: opcode, two-byte error code and a message string, laid out by a
 * shared DatagramSpec. fileNotFound builds the outgoing form and read parses incoming ones. code
 * and message expose the parsed fields.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.Datagram;
import br.com.solmerix.rio.udp.DatagramSpec;
import br.com.solmerix.rio.udp.Field;
import br.com.solmerix.rio.udp.Message;

import java.nio.ByteBuffer;

public class ErrorMessage implements Message {
  
  static final Field<OpCode> OPCODE = OpCode.ERROR.field();
  
  static final Field<ErrorCode> CODE = ErrorCode.field();
  
  static final Field<TftpString> MESSAGE = TftpString.field("message");
  
  private static final DatagramSpec SPEC = DatagramSpec.builder()
      .add(OPCODE)
      .add(CODE)
      .add(MESSAGE)
      .build();
  
  private final Datagram datagram;
  
  private ErrorMessage(Datagram datagram) {
    this.datagram = datagram;
  }

  public static ErrorMessage fileNotFound(String filename) {
    return builder()
        .put(OPCODE, OpCode.ERROR)
        .put(CODE, ErrorCode.FileNotFound)
        .put(MESSAGE, TftpString.of(filename))
        .build();
  }

  /**
   * ErrorCode's reader throws an IllegalArgumentException while parsing if the code is outside 0
   * to 7.
   */
  static ErrorMessage read(ByteBuffer buffer) {
    Datagram datagram = SPEC.read(buffer);
    
    return new ErrorMessage(datagram);
  }

  private static DatagramSpec.DatagramBuilder<ErrorMessage> builder() {
    return SPEC.datagramBuilder(ErrorMessage::new);
  }

  public ErrorCode code() {
    return datagram.get(CODE);
  }

  @Override
  public Datagram datagram() {
    return datagram;
  }

  public TftpString message() {
    return datagram.get(MESSAGE);
  }

  @Override
  public String toString() {
    return datagram.toString();
  }

}
