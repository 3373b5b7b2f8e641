/*
 * Fallback for any tag with no registered class: Option.get calls of with the unsigned tag, and
 * read returns the raw bytes as a NetByteArray of the given length.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetByteArray;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

class Option999NotInplemented extends Option<NetByteArray> {

  private static final Map<Integer, Option999NotInplemented> CACHE;

  static {
    CACHE = new HashMap<>();
  }

  private final int tag;

  private Option999NotInplemented(int tag) {
    this.tag = tag;
  }

  public static Option999NotInplemented of(int tag) {
    // Caching per tag makes repeated lookups of, say, tag 200 return the same instance.
    return CACHE.computeIfAbsent(tag, Option999NotInplemented::new);
  }

  @Override
  public int tag() {
    return tag;
  }

  @Override
  NetByteArray read(ByteBuffer buffer, int length) {
    return NetByteArray.read(buffer, length);
  }

  @Override
  NetByteArray value(ConfiguredAdapter adapter) {
    return null;
  }

}
