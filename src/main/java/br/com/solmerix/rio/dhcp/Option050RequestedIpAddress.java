/*
 * Requested IP address option, tag 50, registered in Option's tag map: read takes a single
 * IpAddress, ignoring the length, and the outgoing value is the adapter's own ipAddress().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

import java.nio.ByteBuffer;

class Option050RequestedIpAddress extends Option<IpAddress> {

  private static final Option050RequestedIpAddress INSTANCE;

  static {
    INSTANCE = new Option050RequestedIpAddress();
  }

  private Option050RequestedIpAddress() {}

  public static Option050RequestedIpAddress instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 50;
  }

  @Override
  IpAddress read(ByteBuffer buffer, int length) {
    return IpAddress.read(buffer);
  }

  @Override
  IpAddress value(ConfiguredAdapter adapter) {
    return adapter.ipAddress();
  }

}
