/*
 * Router option, tag 3, registered in Option's tag map: read hands the option length to
 * IpAddress.Array.read, unlike the single-address options that ignore it, and value returns the
 * adapter's router().
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

import java.nio.ByteBuffer;

class Option003RouterOption extends Option<IpAddress.Array> {

  private static final Option003RouterOption INSTANCE;

  static {
    INSTANCE = new Option003RouterOption();
  }

  private Option003RouterOption() {}

  public static Option003RouterOption instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 3;
  }

  @Override
  IpAddress.Array read(ByteBuffer buffer, int length) {
    return IpAddress.Array.read(buffer, length);
  }

  @Override
  IpAddress.Array value(ConfiguredAdapter adapter) {
    return adapter.router();
  }

}
