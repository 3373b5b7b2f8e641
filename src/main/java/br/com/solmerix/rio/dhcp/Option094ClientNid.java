/*
 * ClientNid option, tag 94, registered in Option's tag map: read decodes a ClientNid without the
 * length, and value returns null rather than reading the adapter.
 */
package br.com.solmerix.rio.dhcp;

import java.nio.ByteBuffer;

class Option094ClientNid extends Option<ClientNid> {

  private static final Option094ClientNid INSTANCE;

  static {
    INSTANCE = new Option094ClientNid();
  }

  private Option094ClientNid() {}

  public static Option094ClientNid instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 94;
  }

  @Override
  ClientNid read(ByteBuffer buffer, int length) {
    return ClientNid.read(buffer);
  }

  @Override
  ClientNid value(ConfiguredAdapter adapter) {
    return null;
  }

}
