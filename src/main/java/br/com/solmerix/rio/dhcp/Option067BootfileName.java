/*
 * Bootfile name option, tag 67, public and with a package-private tag(): read reads a NetString
 * and applies the option length, and value wraps the adapter's bootfileName() via toNetString.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetString;

import java.nio.ByteBuffer;

public class Option067BootfileName extends Option<NetString> {

  private static final Option067BootfileName INSTANCE;

  static {
    INSTANCE = new Option067BootfileName();
  }

  private Option067BootfileName() {}

  public static Option067BootfileName instance() {
    return INSTANCE;
  }

  @Override
  int tag() {
    return 67;
  }

  @Override
  NetString read(ByteBuffer buffer, int length) {
    return NetString.read(buffer)
        .length(length);
  }

  @Override
  NetString value(ConfiguredAdapter adapter) {
    return toNetString(adapter.bootfileName());
  }

}
