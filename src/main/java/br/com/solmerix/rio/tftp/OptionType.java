/*
 * Lists the TFTP option names the server recognises and marks which ones it acknowledges. A type
 * can also rewrite an option's value for a given file.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

enum OptionType implements BufferWritable {

  BLKSIZE(true),

  TIMEOUT(false),

  /**
   * This is the only type that rewrites its option: the client's tsize value is replaced with the
   * file's length, so 0 becomes 2048 for a 2048-byte file.
   */
  TSIZE(true) {
    @Override
    public Option map(Option option, TftpFile file) {
      return option.withValue(file.lengthAsString());
    }
  },

  WINDOWSIZE(false),

  ;

  private static final Map<TftpString, OptionType> MAP;

  static {
    Stream<OptionType> stream = Stream.of(OptionType.values());

    // Keys are upper-case tags built from the constant names, so of must upper-case the lookup
    // name.
    MAP = stream.collect(Collectors.toMap(OptionType::tag, Function.identity()));
  }
  
  private final TftpString tag;

  final boolean supported;
  
  private OptionType(boolean supported) {
    this.supported = supported;
    this.tag = TftpString.of(name());
  }
  
  public static OptionType of(TftpString name) {
    name = name.toUpperCase();
    
    OptionType type = MAP.get(name);
    
    // Any unrecognised name stops parsing of the whole option list with an
    // IllegalArgumentException.
    if (type == null) {
      throw new IllegalArgumentException("Option not implemented: " + name);
    }
    
    return type;
  }
  
  @Override
  public int length() {
    return tag.length();
  }

  public Option map(Option option, TftpFile file) {
    return option;
  }

  public TftpString tag() {
    return tag;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(tag);
  }

  public Option withValue(String value) {
    TftpString optionValue = TftpString.of(value);

    return new Option(this, optionValue);
  }
}
