/*
 * Server id option, tag 54, read as a single IpAddress; OfferMessage also uses its value to fill
 * the datagram's server-address field, and value takes the adapter's serverId().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

import java.nio.ByteBuffer;

class Option054ServerId extends Option<IpAddress> {

  private static final Option054ServerId INSTANCE;

  static {
    INSTANCE = new Option054ServerId();
  }

  private Option054ServerId() {}

  public static Option054ServerId instance() {
    return INSTANCE;
  }
  @Override
  public int tag() {
    return 54;
  }

  @Override
  IpAddress read(ByteBuffer buffer, int length) {
    return IpAddress.read(buffer);
  }

  @Override
  IpAddress value(ConfiguredAdapter adapter) {
    return adapter.serverId();
  }

}
