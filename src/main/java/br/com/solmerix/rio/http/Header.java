/*
 * Response header lines, each a name paired with a writable value; writeTo prints the name and ":
 * " then the value, and adds no line ending itself.
 */
package br.com.solmerix.rio.http;

import java.io.IOException;

/**
 * One response header line, written as "Name: value".
 */
class Header implements SocketWritable {

  private final String name;

  private final SocketWritable value;

  private Header(String name, SocketWritable value) {
    this.name = name;
    this.value = value;
  }

  static Header contentLength(long size) {
    // The size is written as decimal text, so 1024 gives "Content-Length: 1024".
    return new Header("Content-Length", writer -> writer.writeString(Long.toString(size)));
  }

  static Header contentType(ContentType contentType) {
    return new Header("Content-Type", contentType);
  }

  @Override
  public void writeTo(SocketWriter writer) throws IOException {
    writer.writeString(name + ": ");
    value.writeTo(writer);
  }

}
