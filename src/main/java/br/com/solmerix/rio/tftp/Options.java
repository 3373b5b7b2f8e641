/*
 * Holds the ordered list of options in a request or acknowledgement, and reads, filters and writes
 * them. read consumes option pairs until the buffer is empty. toSupported keeps only supported
 * types and lets each one rewrite its value for the file, and toOAckMessage wraps the result for
 * sending back.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.core.util.MoreCollectors;
import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

class Options implements BufferWritable {
  
  private static final Options EMPTY = new Options(ImmutableList.of());

  private final List<Option> optionList;

  private Options(List<Option> optionList) {
    this.optionList = optionList;
  }

  public static Field<Options> field() {
    // whenAbsent supplies the shared empty list for packets that carry no options.
    return Field.get("options", Options::read)
        .whenAbsent(EMPTY);
  }

  public static Options of(Option... options) {
    List<Option> list = Arrays.asList(options);

    return new Options(list);
  }

  public static Options read(ByteBuffer buffer) {
    ImmutableList.Builder<Option> list = ImmutableList.builder();

    // Options are the final field, so every remaining byte is read as successive name and value
    // pairs.
    while (buffer.hasRemaining()) {
      Option option = Option.read(buffer);

      list.add(option);
    }

    return new Options(list.build());
  }

  public TftpString get(OptionType type) {
    // Throws NoSuchElementException when the type is absent; getOrDefault is the variant that does
    // not throw.
    return get0(type).orElseThrow(NoSuchElementException::new);
  }

  public TftpString getOrDefault(OptionType type, TftpString defaultValue) {
    return get0(type).orElse(defaultValue);
  }

  public boolean isEmpty() {
    return optionList.isEmpty();
  }

  @Override
  public int length() {
    int length = 0;

    for (Option option : optionList) {
      length += option.length();
    }

    return length;
  }

  public OAckMessage toOAckMessage() {
    return OAckMessage.wrap(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder()
        .append("Options: \n");

    for (Option option : optionList) {
      sb.append("              ");
      sb.append(option);
      sb.append('\n');
    }

    return sb.toString();
  }

  /**
   * For a request with blksize, timeout and tsize 0 on a 2048-byte file, the result keeps blksize
   * unchanged, drops timeout and sets tsize to 2048.
   */
  public Options toSupported(TftpFile file) {
    List<Option> list = optionList.stream()
        .filter(Option::supported)
        .map(o -> o.map(file))
        .collect(MoreCollectors.toImmutableList());

    return new Options(list);
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeAll(optionList);
  }

  private Optional<TftpString> get0(OptionType type) {
    return optionList.stream()
        .filter(o -> o.hasType(type))
        .findFirst()
        .map(Option::value);
  }

}
