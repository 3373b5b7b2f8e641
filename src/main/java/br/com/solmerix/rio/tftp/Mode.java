/*
 * Parses and writes the TFTP transfer mode string; octet is the only accepted mode.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum Mode implements BufferWritable {
  
  OCTET("OCTET"),
  
  ;
  
  /**
   * Keyed by each mode's upper-case TftpString, so read must upper-case the incoming text before
   * looking it up.
   */
  private static final Map<TftpString, Mode> MAP = 
      Stream.of(values()).collect(Collectors.toMap(m -> m.value, Function.identity()));
  
  private final TftpString value;

  Mode(String value) {
    this.value = TftpString.of(value);
  }
  
  static Field<Mode> field() {
    return Field.get("mode", Mode::read);
  }

  private static Mode read(ByteBuffer buffer) {
    TftpString mode = TftpString.read(buffer);
    
    // Makes matching case-insensitive: a client sending "octet" maps to OCTET, while "netascii" is
    // rejected.
    mode = mode.toUpperCase();
    
    if (!MAP.containsKey(mode)) {
      throw new IllegalArgumentException("Unknown mode: " + mode);
    }
    
    return MAP.get(mode);
  }

  @Override
  public int length() {
    return value.length();
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(value);
  }
}
