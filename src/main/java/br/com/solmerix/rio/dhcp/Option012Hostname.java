/*
 * Hostname option, tag 12: read reads a NetString and then applies the option length to it, and
 * value converts the adapter's hostname through toNetString, passing a zero byte as terminator.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetString;

import java.nio.ByteBuffer;

class Option012Hostname extends Option<NetString> {

  private static final Option012Hostname INSTANCE;

  static {
    INSTANCE = new Option012Hostname();
  }

  private Option012Hostname() {}

  public static Option012Hostname instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 12;
  }

  @Override
  NetString read(ByteBuffer buffer, int length) {
    return NetString.read(buffer)
        .length(length);
  }

  @Override
  NetString value(ConfiguredAdapter adapter) {
    return toNetString(adapter.hostname());
  }

}
