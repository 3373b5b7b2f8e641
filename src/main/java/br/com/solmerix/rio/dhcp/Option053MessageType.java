/*
 * Message type option, tag 53, registered in Option's tag map: read decodes a MessageType from the
 * buffer without the length, and value returns null instead of consulting the adapter.
 */
package br.com.solmerix.rio.dhcp;

import java.nio.ByteBuffer;

class Option053MessageType extends Option<MessageType> {

  private static final Option053MessageType INSTANCE;

  static {
    INSTANCE = new Option053MessageType();
  }

  private Option053MessageType() {}

  public static Option053MessageType instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 53;
  }

  @Override
  MessageType read(ByteBuffer buffer, int length) {
    return MessageType.read(buffer);
  }

  @Override
  MessageType value(ConfiguredAdapter adapter) {
    return null;
  }

}
