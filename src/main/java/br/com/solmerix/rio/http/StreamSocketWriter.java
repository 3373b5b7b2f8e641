/*
 * Writes response bytes to a socket's output stream through a buffer: strings go out as UTF-8,
 * newLine sends CRLF, and byte sources are copied straight into the buffered stream.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.io.ByteSource;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * SocketWriter over an output stream. Lines end with CRLF, as HTTP asks.
 */
class StreamSocketWriter implements SocketWriter {

  private final OutputStream out;

  StreamSocketWriter(OutputStream out) {
    // Writes are held in the buffer until it fills or flush or close is called, so a response must
    // be flushed or closed to reach the client.
    this.out = new BufferedOutputStream(out);
  }

  @Override
  public void close() throws IOException {
    out.close();
  }

  @Override
  public void flush() throws IOException {
    out.flush();
  }

  @Override
  public void newLine() throws IOException {
    writeString("\r\n");
  }

  @Override
  public void write(ByteSource byteSource) throws IOException {
    byteSource.copyTo(out);
  }

  @Override
  public void writeString(String string) throws IOException {
    out.write(string.getBytes(StandardCharsets.UTF_8));
  }

}
