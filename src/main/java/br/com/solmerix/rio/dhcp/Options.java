/*
 * Holds a set of DHCP options as an immutable map from each Option to its value. Instances come
 * from the Builder or from read, which is exposed as a Field for parsing and walks tag, length and
 * value entries. writeTo emits the same entry layout. equals and hashCode depend only on the map,
 * so two sets with the same entries are equal.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.core.util.ImmutableMap;
import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NoSuchElementException;
import java.util.Set;

class Options implements BufferWritable {

  /**
   * Filled only through Builder. Values come either from a typed put or from an Option's own
   * reader during parsing.
   */
  private final Map<Option<?>, BufferWritable> optionMap;

  private Options(Map<Option<?>, BufferWritable> optionMap) {
    this.optionMap = optionMap;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps read as a Field named "options", so the option block can be parsed like any other field.
   */
  static Field<Options> field() {
    return Field.get(
        "options",
        Options::read);
  }

  /**
   * Parses until the end option, the end of the buffer, or a truncated entry, skipping pad bytes;
   * anything parsed before that is kept.
   */
  private static Options read(ByteBuffer buffer) {
    Builder builder = new Builder();

    LOOP: while (buffer.hasRemaining()) {
      // The tag is a signed byte, so the end option (255) arrives as -1.
      byte tag = buffer.get();

      switch (tag) {
        case -1:
          break LOOP;

        // 0 is the pad option, which has no length byte either.
        case 0:
          break;

        default:
          // A tag that is the last byte has no length byte after it, so parsing stops instead of
          // reading past the end.
          if (!buffer.hasRemaining()) {
            break LOOP;
          }

          int length = Byte.toUnsignedInt(buffer.get());

          // For example, a length of 10 with only 4 bytes left is a truncated entry: the loop ends
          // and earlier options are kept.
          if (length > buffer.remaining()) {
            break LOOP;
          }

          Option<?> option = Option.get(tag);

          if (option == null) {
            // An unknown tag's value is skipped by moving the position forward, so the next tag
            // lines up.
            buffer.position(buffer.position() + length);
            break;
          }

          BufferWritable value = option.read(buffer, length);

          // putAny drops null, so an option whose reader returns null is left out.
          builder.putAny(option, value);
      }
    }

    return builder.build();
  }

  public boolean contains(Option<?> key) {
    return optionMap.containsKey(key);
  }

  /**
   * Sorts the present tags once, then binary-searches each requested tag and stops at the first
   * miss. With no arguments, the result is true.
   */
  public boolean containsAll(int... tags) {
    int[] tagArray = optionMap.keySet()
        .stream()
        .mapToInt(Option::tag)
        .toArray();

    Arrays.sort(tagArray);

    System.out.println(Arrays.toString(tagArray));

    boolean containsAll = true;

    for (int tag : tags) {
      if (Arrays.binarySearch(tagArray, tag) < 0) {
        containsAll = false;
        break;
      }
    }

    return containsAll;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Options)) {
      return false;
    }

    Options that = (Options) obj;

    return optionMap.equals(that.optionMap);
  }

  @SuppressWarnings("unchecked")
  public <T extends BufferWritable> T get(Option<T> key) {
    if (!this.optionMap.containsKey(key)) {
      throw new NoSuchElementException(key.toString());
    }
    return (T) this.optionMap.get(key);
  }

  @SuppressWarnings("unchecked")
  public <T extends BufferWritable> T getOrDefault(Option<T> key, T defaultValue) {
    // Returns defaultValue only when the key is absent.
    return (T) this.optionMap.getOrDefault(key, defaultValue);
  }

  @Override
  public int hashCode() {
    return optionMap.hashCode();
  }

  @Override
  public int length() {
    throw new UnsupportedOperationException("Implement only if necessary...");
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder().append("Options: \n");

    Set<Entry<Option<?>, BufferWritable>> entrySet = optionMap.entrySet();

    for (Entry<Option<?>, BufferWritable> entry : entrySet) {
      sb.append("              ")
          .append(entry.getKey())
          .append(": ");

      BufferWritable value = entry.getValue();

      sb.append(value)
          .append('\n');
    }

    return sb.toString();
  }

  @Override
  public void writeTo(Buffer buffer) {
    Set<Entry<Option<?>, BufferWritable>> entrySet = optionMap.entrySet();

    for (Entry<Option<?>, BufferWritable> entry : entrySet) {
      buffer.write(entry.getKey());

      BufferWritable value = entry.getValue();

      buffer.writeByte(value.length())
          .write(value);
    }
  }

  public static class Builder {

    private final ImmutableMap.Builder<Option<?>, BufferWritable> optionMap = ImmutableMap.builder();

    private Builder() {}

    public Options build() {
      return new Options(optionMap.build());
    }

    /**
     * Lets a provider add its own entries to this builder.
     */
    public <T extends BufferWritable> Builder put(OptionProvider provider) {
      provider.accept(this);

      return this;
    }

    public <T extends BufferWritable> Builder put(Option<T> key, T value) {
      optionMap.put(key, value);

      return this;
    }

    /**
     * Null values are skipped silently.
     */
    public void putAny(Option<?> key, BufferWritable value) {
      if (value != null) {
        optionMap.put(key, value);
      }
    }

  }

}
