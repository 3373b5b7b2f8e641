/*
 * Renewal time option, tag 58, registered in Option's tag map: read takes one NetInteger and
 * ignores the length, and value returns the adapter's renewalTime() as the outgoing value.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetInteger;

import java.nio.ByteBuffer;

class Option058RenewalTimeValue extends Option<NetInteger> {

  private static final Option058RenewalTimeValue INSTANCE;

  static {
    INSTANCE = new Option058RenewalTimeValue();
  }

  private Option058RenewalTimeValue() {}

  public static Option058RenewalTimeValue instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 58;
  }

  @Override
  NetInteger read(ByteBuffer buffer, int length) {
    return NetInteger.read(buffer);
  }

  @Override
  NetInteger value(ConfiguredAdapter adapter) {
    return adapter.renewalTime();
  }

}
