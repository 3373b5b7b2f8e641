/*
 * Client machine id option, tag 97: read passes the option length to ClientMachineId.read, and
 * value returns null, so no outgoing value is derived from the adapter.
 */
package br.com.solmerix.rio.dhcp;

import java.nio.ByteBuffer;

class Option097ClientMachineId extends Option<ClientMachineId> {

  private static final Option097ClientMachineId INSTANCE;

  static {
    INSTANCE = new Option097ClientMachineId();
  }

  private Option097ClientMachineId() {}

  public static Option097ClientMachineId instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 97;
  }

  @Override
  ClientMachineId read(ByteBuffer buffer, int length) {
    return ClientMachineId.read(buffer, length);
  }

  @Override
  ClientMachineId value(ConfiguredAdapter adapter) {
    return null;
  }

}
