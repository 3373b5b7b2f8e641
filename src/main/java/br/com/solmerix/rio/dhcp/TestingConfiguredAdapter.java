/*
 * Holds the seven values of a configured adapter in final fields and returns them unchanged from
 * the ConfiguredAdapter accessors. It also implements Testable: a single static Tester lists each
 * accessor under a name, and isEqualTo hands this object and the other one to that Tester and
 * returns its Equality result. The constructor does no null checks; ConfiguredAdapterBuilder
 * performs them before calling it.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;
import br.com.solmerix.way.testable.Equality;
import br.com.solmerix.way.testable.Testable;
import br.com.solmerix.way.testable.Tester;

final class TestingConfiguredAdapter extends ConfiguredAdapter implements Testable {

  /**
   * The names passed to add label each accessor for the Tester, and all instances share this one
   * Tester. A new accessor has to be registered here too for isEqualTo to involve it.
   */
  private static final Tester<ConfiguredAdapter> ___TESTER___ = Tester.of(ConfiguredAdapter.class)
      .add("hardwareAddress", ConfiguredAdapter::hardwareAddress)
      .add("domainNameServer", ConfiguredAdapter::domainNameServer)
      .add("ipAddress", ConfiguredAdapter::ipAddress)
      .add("leaseTime", ConfiguredAdapter::leaseTime)
      .add("subnetMask", ConfiguredAdapter::subnetMask)
      .add("router", ConfiguredAdapter::router)
      .add("serverId", ConfiguredAdapter::serverId)
      .build();

  private final HardwareAddress hardwareAddress;
  private final IpAddress.Array domainNameServer;
  private final IpAddress ipAddress;
  private final NetInteger leaseTime;
  private final IpAddress subnetMask;
  private final IpAddress.Array router;
  private final IpAddress serverId;

  public TestingConfiguredAdapter(HardwareAddress hardwareAddress, IpAddress.Array domainNameServer,
	IpAddress ipAddress, NetInteger leaseTime, IpAddress subnetMask, IpAddress.Array router,
	IpAddress serverId) {
    // Arguments are stored as given, with no copying, so the accessors below return the caller's
    // own objects.
    this.hardwareAddress = hardwareAddress;
    this.domainNameServer = domainNameServer;
    this.ipAddress = ipAddress;
    this.leaseTime = leaseTime;
    this.subnetMask = subnetMask;
    this.router = router;
    this.serverId = serverId;
  }

  public Equality isEqualTo(Object that) {
    return ___TESTER___.test(this, that);
  }

  @Override
  public HardwareAddress hardwareAddress() {
    return this.hardwareAddress;
  }

  @Override
  public IpAddress.Array domainNameServer() {
    return this.domainNameServer;
  }

  @Override
  public IpAddress ipAddress() {
    return this.ipAddress;
  }

  @Override
  public NetInteger leaseTime() {
    return this.leaseTime;
  }

  @Override
  public IpAddress subnetMask() {
    return this.subnetMask;
  }

  @Override
  public IpAddress.Array router() {
    return this.router;
  }

  @Override
  public IpAddress serverId() {
    return this.serverId;
  }

}
