package br.com.solmerix.rio.http;

/**
 * The protocol named at the end of the request line, such as "HTTP/1.1".
 */
final class Protocol {

  private final String value;

  private Protocol(String value) {
    this.value = value;
  }

  static Protocol read(SocketReader reader) {
    return new Protocol(reader.readString());
  }

  @Override
  public String toString() {
    return value;
  }

}
