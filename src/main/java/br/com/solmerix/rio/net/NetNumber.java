/*
 * Base for the fixed-width numbers, holding the value as an int that subclasses read directly and
 * format after a shared 0x prefix.
 */
package br.com.solmerix.rio.net;

abstract class NetNumber implements BufferWritable {

  final int value;

  public NetNumber(int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof NetNumber)) {
      return false;
    }

    NetNumber that = (NetNumber) obj;

    // The class check keeps a NetByte and a NetInteger holding the same value from being equal.
    return getClass().equals(that.getClass())
        && value == that.value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }

  public final int intValue() {
    return value;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("0x");

    toStringValue(sb);

    return sb.toString();
  }

  abstract void toStringValue(StringBuilder sb);

}
