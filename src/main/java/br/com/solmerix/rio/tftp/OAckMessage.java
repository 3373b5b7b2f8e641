/*
 * Represents a TFTP option acknowledgement: an opcode followed by a list of option name and value
 * pairs. wrap builds one from negotiated Options. toReadOptions turns the agreed block size into
 * the settings used to split a file into data messages.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.Datagram;
import br.com.solmerix.rio.udp.DatagramSpec;
import br.com.solmerix.rio.udp.Field;
import br.com.solmerix.rio.udp.Message;

public class OAckMessage implements Message {
  
  public static final Field<OpCode> OPCODE = OpCode.OACK.field();
  
  public static final Field<Options> OPTIONS = Options.field();
  
  private static final DatagramSpec SPEC = DatagramSpec.builder()
      .add(OPCODE)
      .add(OPTIONS)
      .build();
  
  private final Datagram datagram;
  
  private OAckMessage(Datagram datagram) {
    this.datagram = datagram;
  }
  
  public static OAckMessage wrap(Options options) {
    return builder()
        .put(OPTIONS, options)
        .build();
  }
  
  private static DatagramSpec.DatagramBuilder<OAckMessage> builder() {
    return SPEC.datagramBuilder(OAckMessage::new);
  }

  @Override
  public Datagram datagram() {
    return datagram;
  }
  
  public boolean isEmpty() {
    return options().isEmpty();
  }
  
  public ReadOptions toReadOptions() {
    // Falls back to 512 when no BLKSIZE option was acknowledged; an OACK carrying blksize 1024
    // yields a block size of 1024.
    int blkSize = getOrDefault(OptionType.BLKSIZE, TftpString.of("512")).intValue();

    // Zero and negative sizes are rejected because the block size later divides the file length.
    if (blkSize <= 0) {
      throw new IllegalArgumentException("Invalid blksize: " + blkSize);
    }
    
    return new ReadOptions(blkSize);
  }

  @Override
  public String toString() {
    return datagram.toString();
  }
  
  TftpString getOrDefault(OptionType type, TftpString defaultValue) {
    return options().getOrDefault(type, defaultValue);
  }
  
  private Options options() {
    return datagram.get(OPTIONS);
  }

}
