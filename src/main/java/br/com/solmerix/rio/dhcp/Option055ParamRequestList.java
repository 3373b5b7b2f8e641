/*
 * Parameter request list option, tag 55, registered in Option's tag map: read passes the option
 * length on to ParamRequestList.read, and value returns null without consulting the adapter.
 */
package br.com.solmerix.rio.dhcp;

import java.nio.ByteBuffer;

class Option055ParamRequestList extends Option<ParamRequestList> {

  private static final Option055ParamRequestList INSTANCE;

  static {
    INSTANCE = new Option055ParamRequestList();
  }

  private Option055ParamRequestList() {}

  public static Option055ParamRequestList instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 55;
  }

  @Override
  ParamRequestList read(ByteBuffer buffer, int length) {
    return ParamRequestList.read(buffer, length);
  }

  @Override
  ParamRequestList value(ConfiguredAdapter adapter) {
    return null;
  }

}
