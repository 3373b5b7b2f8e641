/*
 * Status codes a response can carry; each writes its code and reason text, such as "404 Not
 * Found", into the status line.
 */
package br.com.solmerix.rio.http;

import java.io.IOException;

enum StatusCode {

  _200_OK("200 OK"),

  _404_NOT_FOUND("404 Not Found"),

  _500_INTERNAL_SERVER_ERROR("500 Internal Server Error");

  private final String value;

  StatusCode(String value) {
    this.value = value;
  }

  public void writeTo(SocketWriter writer) throws IOException {
    writer.writeString(value);
  }

}
