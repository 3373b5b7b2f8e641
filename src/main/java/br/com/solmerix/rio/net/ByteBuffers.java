/*
 * Renders a ByteBuffer's remaining bytes as lowercase hex for logging, leaving the caller's
 * position where it was.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;

public class ByteBuffers {

  private static final char[] hexCode = "0123456789abcdef".toCharArray();

  private static final int hexLimit = 8;

  private ByteBuffers() {}

  public static String toHexString(ByteBuffer buffer) {
    final int remaining = buffer.remaining();

    StringBuilder r = new StringBuilder(remaining * 2);

    boolean space = true;

    int line = 0;

    buffer.mark();

    // Bytes are grouped in pairs separated by a space, and every eighth byte ends the line
    // instead, so bytes 01 02 03 print as "0102 03".
    while (buffer.hasRemaining()) {
      byte b = buffer.get();

      toHexString(r, b);

      space = !space;

      line++;

      if (line == hexLimit) {
        r.append('\n');
        line = 0;
        continue;
      }

      if (space) {
        r.append(' ');
      }

    }

    buffer.reset();

    return r.toString();
  }

  static void toHexString(StringBuilder r, byte b) {

    // Masking after the shift drops sign extension: for byte -1, (b >> 4) & 0xF is 15, so the
    // output is "ff".
    r.append(hexCode[((b >> 4) & 0xF)]);

    r.append(hexCode[(b & 0xF)]);

  }

}
