/*
 * Something that can write itself onto a socket writer.
 */
package br.com.solmerix.rio.http;

import java.io.IOException;

interface SocketWritable {

  void writeTo(SocketWriter writer) throws IOException;

}
