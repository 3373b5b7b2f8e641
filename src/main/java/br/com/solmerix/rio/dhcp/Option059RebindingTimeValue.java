/*
 * Rebinding time option, tag 59, registered in Option's tag map: read takes one NetInteger without
 * using the length, and value returns the adapter's rebindingTime() as the outgoing value.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetInteger;

import java.nio.ByteBuffer;

class Option059RebindingTimeValue extends Option<NetInteger> {

  private static final Option059RebindingTimeValue INSTANCE;

  static {
    INSTANCE = new Option059RebindingTimeValue();
  }

  private Option059RebindingTimeValue() {}

  public static Option059RebindingTimeValue instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 59;
  }

  @Override
  NetInteger read(ByteBuffer buffer, int length) {
    return NetInteger.read(buffer);
  }

  @Override
  NetInteger value(ConfiguredAdapter adapter) {
    return adapter.rebindingTime();
  }

}
