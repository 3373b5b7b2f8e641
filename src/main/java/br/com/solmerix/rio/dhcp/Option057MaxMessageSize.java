/*
 * Maximum message size option, tag 57, registered in Option's tag map: read takes one NetShort
 * whatever the length, and the outgoing value is the adapter's maxMessageSize().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetShort;

import java.nio.ByteBuffer;

class Option057MaxMessageSize extends Option<NetShort> {

  private static final Option057MaxMessageSize INSTANCE;

  static {
    INSTANCE = new Option057MaxMessageSize();
  }

  private Option057MaxMessageSize() {}

  public static Option057MaxMessageSize instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 57;
  }

  @Override
  NetShort read(ByteBuffer buffer, int length) {
    return NetShort.read(buffer);
  }

  @Override
  NetShort value(ConfiguredAdapter adapter) {
    return adapter.maxMessageSize();
  }

}
