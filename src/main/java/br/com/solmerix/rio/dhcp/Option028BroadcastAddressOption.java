/*
 * Broadcast address option, tag 28, registered in Option's tag map: read takes a single IpAddress
 * and ignores the length argument, and the outgoing value comes from the adapter's
 * broadcastAddress().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

import java.nio.ByteBuffer;

class Option028BroadcastAddressOption extends Option<IpAddress> {

  private static final Option028BroadcastAddressOption INSTANCE;

  static {
    INSTANCE = new Option028BroadcastAddressOption();
  }

  private Option028BroadcastAddressOption() {}

  public static Option028BroadcastAddressOption instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 28;
  }

  @Override
  IpAddress read(ByteBuffer buffer, int length) {
    return IpAddress.read(buffer);
  }

  @Override
  IpAddress value(ConfiguredAdapter adapter) {
    return adapter.broadcastAddress();
  }

}
