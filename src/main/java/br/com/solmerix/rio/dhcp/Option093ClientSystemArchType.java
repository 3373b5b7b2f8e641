/*
 * Client system architecture option, tag 93, registered in Option's tag map: read decodes an
 * ArchType without using the length, and the outgoing value is the adapter's archType().
 */
package br.com.solmerix.rio.dhcp;

import java.nio.ByteBuffer;

class Option093ClientSystemArchType extends Option<ArchType> {

  private static final Option093ClientSystemArchType INSTANCE;

  static {
    INSTANCE = new Option093ClientSystemArchType();
  }

  private Option093ClientSystemArchType() {}

  public static Option093ClientSystemArchType instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 93;
  }

  @Override
  ArchType read(ByteBuffer buffer, int length) {
    return ArchType.read(buffer);
  }

  @Override
  ArchType value(ConfiguredAdapter adapter) {
    return adapter.archType();
  }

}
