/*
 * Closable connection that gives a reader for incoming data, a writer for the response, and its
 * parsed request.
 */
package br.com.solmerix.rio.http;

import java.io.IOException;

abstract class Socket implements AutoCloseable {

  @Override
  public abstract void close() throws IOException;

  public abstract SocketReader openReader();

  public abstract SocketWriter openWriter();

  public abstract Request parse();

}
