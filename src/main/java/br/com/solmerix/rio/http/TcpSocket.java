/*
 * Wraps an accepted java.net.Socket: openReader reads the request head from its input, openWriter
 * wraps its output, and parse builds the Request from this socket.
 */
package br.com.solmerix.rio.http;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Socket over a connection accepted by the Channel.
 */
class TcpSocket extends Socket {

  private final java.net.Socket socket;

  TcpSocket(java.net.Socket socket) {
    this.socket = socket;
  }

  @Override
  public void close() throws IOException {
    socket.close();
  }

  @Override
  public SocketReader openReader() {
    try {
      return new SocketReader(socket.getInputStream());
    } catch (IOException e) {
      // Rethrown unchecked because openReader and openWriter declare no IOException; the same
      // holds at the writer below.
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public SocketWriter openWriter() {
    try {
      return new StreamSocketWriter(socket.getOutputStream());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public Request parse() {
    return Request.parse(this);
  }

}
