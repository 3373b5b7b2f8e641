/*
 * Represents a TFTP read request: opcode, filename, transfer mode and optional options, laid out
 * by a shared DatagramSpec. read parses incoming requests, and get builds an octet-mode request
 * for a filename. toOAckMessage answers the requested options for a given file.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.ByteBuffers;
import br.com.solmerix.rio.udp.Datagram;
import br.com.solmerix.rio.udp.DatagramSpec;
import br.com.solmerix.rio.udp.Field;
import br.com.solmerix.rio.udp.Message;

import java.nio.ByteBuffer;

public class ReadRequestMessage implements Message {
  
  static final Field<OpCode> OPCODE = OpCode.RRQ.field();
  
  static final Field<TftpString> FILENAME = TftpString.field("filename");
  
  static final Field<Mode> MODE = Mode.field();
  
  static final Field<Options> OPTIONS = Options.field();
  
  private static final DatagramSpec SPEC = DatagramSpec.builder()
      .add(OPCODE)
      .add(FILENAME)
      .add(MODE)
      .add(OPTIONS)
      .build();
  
  private final Datagram datagram;
  
  private ReadRequestMessage(Datagram datagram) {
    this.datagram = datagram;
  }
  
  /**
   * No options are put, so the request carries only the filename and the mode.
   */
  static ReadRequestMessage get(String filename) {
    return builder()
        .put(FILENAME, TftpString.of(filename))
        .put(MODE, Mode.OCTET)
        .build();
  }

  static ReadRequestMessage read(ByteBuffer buffer) {
    System.out.println(ByteBuffers.toHexString(buffer));
    Datagram datagram = SPEC.read(buffer);
    
    return new ReadRequestMessage(datagram);
  }
  
  private static DatagramSpec.DatagramBuilder<ReadRequestMessage> builder() {
    return SPEC.datagramBuilder(ReadRequestMessage::new);
  }

  @Override
  public Datagram datagram() {
    return datagram;
  }

  public String filename() {
    TftpString str = datagram.get(FILENAME);
    
    return str.toString();
  }
  
  public Mode mode() {
    return datagram.get(MODE);
  }
  
  /**
   * Throws NoSuchElementException when the request did not include that option.
   */
  public TftpString option(OptionType type) {
    return options().get(type);
  }
  
  /**
   * The acknowledgement is built from the supported options only, with TSIZE filled in from the
   * file. If no options remain the OACK is empty, which OAckMessage.isEmpty reports.
   */
  public OAckMessage toOAckMessage(TftpFile file) {
    return options()
        .toSupported(file)
        .toOAckMessage();
  }
  
  @Override
  public String toString() {
    return datagram.toString();
  }

  private Options options() {
    return datagram.get(OPTIONS);
  }

}
