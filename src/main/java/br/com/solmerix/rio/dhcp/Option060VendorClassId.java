/*
 * Vendor class id option, tag 60: read reads a NetString and applies the option length to it, like
 * the other string options, while value returns null and never consults the adapter.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetString;

import java.nio.ByteBuffer;

class Option060VendorClassId extends Option<NetString> {

  private static final Option060VendorClassId INSTANCE;

  static {
    INSTANCE = new Option060VendorClassId();
  }

  private Option060VendorClassId() {}

  public static Option060VendorClassId instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 60;
  }

  @Override
  NetString read(ByteBuffer buffer, int length) {
    return NetString.read(buffer)
        .length(length);
  }

  @Override
  NetString value(ConfiguredAdapter adapter) {
    return null;
  }

}
