/*
 * Four-byte marker placed between the fixed header and the options: write emits the constant
 * bytes, and read consumes four bytes.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.Arrays;

enum MagicCookie implements BufferWritable {

  INSTANCE;

  private static final byte[] COOKIE = {
    (byte)99, (byte)-126, (byte)83, (byte)99
  };

  static Field<MagicCookie> field() {
    return Field.get("magiccookie", MagicCookie::read)
        .withValue(INSTANCE);
  }

  private static MagicCookie read(ByteBuffer buffer) {
    byte[] actual = new byte[4];
    buffer.get(actual);

    // A mismatch has no effect: read returns INSTANCE either way, and the buffer has still moved
    // on four bytes.
    if (!Arrays.equals(actual, COOKIE)) {
      // a mismatched cookie is ignored
    }

    return INSTANCE;
  }

  @Override
  public int length() {
    return COOKIE.length;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.write(COOKIE);
  }

}
