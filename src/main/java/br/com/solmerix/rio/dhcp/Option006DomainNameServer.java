/*
 * Domain name server option, tag 6, registered in Option's tag map: read hands the option length
 * to IpAddress.Array.read, and value returns the adapter's domainNameServer() result unchanged as
 * the outgoing value.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;

import java.nio.ByteBuffer;

class Option006DomainNameServer extends Option<IpAddress.Array> {

  private static final Option006DomainNameServer INSTANCE;

  static {
    INSTANCE = new Option006DomainNameServer();
  }

  private Option006DomainNameServer() {}

  public static Option006DomainNameServer instance() {
    return INSTANCE;
  }

  @Override
  public int tag() {
    return 6;
  }

  @Override
  IpAddress.Array read(ByteBuffer buffer, int length) {
    return IpAddress.Array.read(buffer, length);
  }

  @Override
  IpAddress.Array value(ConfiguredAdapter adapter) {
    return adapter.domainNameServer();
  }

}
