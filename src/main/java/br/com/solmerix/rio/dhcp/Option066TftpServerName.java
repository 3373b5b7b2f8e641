/*
 * TFTP server name option, tag 66, public unlike most options: read reads a NetString and applies
 * the option length, and value passes the adapter's tftpServerName() through toNetString with a
 * zero terminator byte.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.NetString;

import java.nio.ByteBuffer;

public class Option066TftpServerName extends Option<NetString> {

  private static final Option066TftpServerName INSTANCE;

  static {
    INSTANCE = new Option066TftpServerName();
  }

  private Option066TftpServerName() {}

  public static Option066TftpServerName instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 66;
  }

  @Override
  NetString read(ByteBuffer buffer, int length) {
    return NetString.read(buffer)
        .length(length);
  }

  @Override
  NetString value(ConfiguredAdapter adapter) {
    return toNetString(adapter.tftpServerName());
  }

}
