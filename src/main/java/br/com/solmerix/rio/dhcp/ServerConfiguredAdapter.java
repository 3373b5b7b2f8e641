/*
 * Per-client DHCP settings derived from a Host and the server's address. Hardware address, IP
 * address and hostname come from the host, and boot file and TFTP server names come from the
 * host's group. Router and server id come from the server address, while DNS servers, lease time
 * and subnet mask are the same for every client. isEqualTo compares these values through a Tester.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;
import br.com.solmerix.way.testable.Equality;
import br.com.solmerix.way.testable.Testable;
import br.com.solmerix.way.testable.Tester;

abstract class ServerConfiguredAdapter extends ConfiguredAdapter implements Testable {

  /**
   * Equality checks these seven values only; hostname, boot file name and TFTP server name are not
   * compared.
   */
  private static final Tester<ConfiguredAdapter> TESTER = Tester.of(ConfiguredAdapter.class)
      .add("hardwareAddress", given -> given.hardwareAddress())
      .add("domainNameServer", given -> given.domainNameServer())
      .add("ipAddress", given -> given.ipAddress())
      .add("leaseTime", given -> given.leaseTime())
      .add("subnetMask", given -> given.subnetMask())
      .add("router", given -> given.router())
      .add("serverId", given -> given.serverId())
      .build();

  public abstract Host host();

  @Override
  public abstract IpAddress serverId();

  static ServerConfiguredAdapterBuilder builder() {
    return new ServerConfiguredAdapterBuilderPojo();
  }

  /**
   * Returns an Equality result from the Tester rather than a boolean.
   */
  public Equality isEqualTo(Object that) {
    return TESTER.test(this, that);
  }

  public String bootfileName() {
    return group().bootfileName();
  }

  @Override
  public IpAddress.Array domainNameServer() {
    return IpAddress.Array.of(IpAddress.of(8, 8, 8, 8), IpAddress.of(8, 8, 4, 4));
  }

  @Override
  public HardwareAddress hardwareAddress() {
    return host().hwAddress();
  }

  public String hostname() {
    return host().name();
  }

  @Override
  public IpAddress ipAddress() {
    return host().ipAddress();
  }

  /**
   * One day: 24 * 60 * 60 = 86400 seconds.
   */
  @Override
  public NetInteger leaseTime() {
    return NetInteger.of(24 * 60 * 60);
  }

  /**
   * Clients are given the server's own address as their router.
   */
  @Override
  public IpAddress.Array router() {
    return IpAddress.Array.of(serverId());
  }

  @Override
  public IpAddress subnetMask() {
    return IpAddress.of(255, 255, 255, 0);
  }

  public String tftpServerName() {
    return group().tftpServerName();
  }

  private Group group() {
    return host().group();
  }

}
