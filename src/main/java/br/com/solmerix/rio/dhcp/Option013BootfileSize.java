/*
 * Bootfile size option, tag 13, registered in Option's tag map: read takes one NetShort from the
 * buffer whatever length is given, and the outgoing value is the adapter's bootfile size.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetShort;

import java.nio.ByteBuffer;

class Option013BootfileSize extends Option<NetShort> {

  private static final Option013BootfileSize INSTANCE;

  static {
    INSTANCE = new Option013BootfileSize();
  }

  private Option013BootfileSize() {}

  public static Option013BootfileSize instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 13;
  }

  @Override
  NetShort read(ByteBuffer buffer, int length) {
    return NetShort.read(buffer);
  }

  @Override
  NetShort value(ConfiguredAdapter adapter) {
    return adapter.bootfileSize();
  }

}
