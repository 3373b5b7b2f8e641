/*
 * Lease time option, tag 51, registered in Option's tag map: read takes one NetInteger from the
 * buffer without using the length, and the outgoing value is the adapter's leaseTime().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetInteger;

import java.nio.ByteBuffer;

class Option051IpAddressLeaseTime extends Option<NetInteger> {

  private static final Option051IpAddressLeaseTime INSTANCE;

  static {
    INSTANCE = new Option051IpAddressLeaseTime();
  }

  private Option051IpAddressLeaseTime() {}

  public static Option051IpAddressLeaseTime instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 51;
  }

  @Override
  NetInteger read(ByteBuffer buffer, int length) {
    return NetInteger.read(buffer);
  }

  @Override
  NetInteger value(ConfiguredAdapter adapter) {
    return adapter.leaseTime();
  }

}
