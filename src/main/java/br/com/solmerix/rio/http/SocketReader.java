package br.com.solmerix.rio.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Reads the whole request head when opened, and hands out the request line's words in turn; the
 * header lines are read and left. A missing word reads as "".
 */
class SocketReader {

  private final Iterator<String> words;

  SocketReader(InputStream in) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
    try {
      String requestLine = reader.readLine();
      words = Arrays.asList(requestLine == null ? new String[0] : requestLine.split(" ")).iterator();

      String line;
      while ((line = reader.readLine()) != null && !line.isEmpty()) {
        // header lines are not used
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  String readString() {
    return words.hasNext() ? words.next() : "";
  }

}
