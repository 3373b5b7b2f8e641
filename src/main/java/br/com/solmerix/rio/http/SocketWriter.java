/*
 * Output side of a socket that writes strings, byte sources and line breaks; Response.respond
 * flushes it after writing.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.io.ByteSource;

import java.io.IOException;

interface SocketWriter extends AutoCloseable {

  @Override
  void close() throws IOException;

  void flush() throws IOException;

  void newLine() throws IOException;

  void write(ByteSource byteSource) throws IOException;

  void writeString(String string) throws IOException;

}
