package br.com.solmerix.rio.http;

/**
 * One value taken from a request path by a path spec part: a string or an int.
 */
final class Argument {

  private final Object value;

  private Argument(Object value) {
    this.value = value;
  }

  static Argument intArg(int value) {
    return new Argument(value);
  }

  static Argument stringArg(String value) {
    return new Argument(value);
  }

  int getInt() {
    return (Integer) value;
  }

  String getString() {
    return (String) value;
  }

}
