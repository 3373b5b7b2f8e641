/*
 * Subnet mask option, tag 1, registered in Option's tag map: read takes one IpAddress from the
 * buffer regardless of length, and the outgoing value is the adapter's subnet mask.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

import java.nio.ByteBuffer;

class Option001SubnetMask extends Option<IpAddress> {

  private static final Option001SubnetMask INSTANCE;

  static {
    INSTANCE = new Option001SubnetMask();
  }

  private Option001SubnetMask() {}

  public static Option001SubnetMask instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 1;
  }

  @Override
  IpAddress read(ByteBuffer buffer, int length) {
    return IpAddress.read(buffer);
  }

  @Override
  IpAddress value(ConfiguredAdapter adapter) {
    return adapter.subnetMask();
  }

}
