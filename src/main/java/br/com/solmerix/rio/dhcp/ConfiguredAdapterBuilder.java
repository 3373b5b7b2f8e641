/*
 * Assembles a ConfiguredAdapter from seven values through a fixed call chain. hardwareAddress
 * starts the chain and returns a Dsl, whose setters must then be called in order:
 * domainNameServer, ipAddress, leaseTime, subnetMask, router, serverId, then build. Every setter
 * throws NullPointerException on null and returns the same Dsl, typed as the next stage, so the
 * types allow only that order. build hands all seven values to TestingConfiguredAdapter.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;

final class ConfiguredAdapterBuilder {

  /**
   * Kept on the outer builder, not in Dsl, and read only when build runs, so calling
   * hardwareAddress again on this builder changes what an earlier chain from it builds.
   */
  private HardwareAddress hardwareAddress;

  public ConfiguredAdapterBuilderDsl hardwareAddress(HardwareAddress hardwareAddress) {
    if (hardwareAddress == null) {
      throw new NullPointerException();
    }

    this.hardwareAddress = hardwareAddress;

    // Each call yields a fresh Dsl whose six fields stay null until their setters run.
    return new Dsl();
  }

  // Single object backing every step of the staged builder interfaces.
  private class Dsl implements
      ConfiguredAdapterBuilderDsl,
      ConfiguredAdapterBuilderDsl.ConfiguredAdapterBuilderDslDomainNameServer,
      ConfiguredAdapterBuilderDsl.ConfiguredAdapterBuilderDslIpAddress,
      ConfiguredAdapterBuilderDsl.ConfiguredAdapterBuilderDslLeaseTime,
      ConfiguredAdapterBuilderDsl.ConfiguredAdapterBuilderDslSubnetMask,
      ConfiguredAdapterBuilderDsl.ConfiguredAdapterBuilderDslRouter,
      ConfiguredAdapterBuilderDsl.ConfiguredAdapterBuilderDslServerId {

    private IpAddress.Array domainNameServer;

    private IpAddress ipAddress;

    private NetInteger leaseTime;

    private IpAddress subnetMask;

    private IpAddress.Array router;

    private IpAddress serverId;

    @Override
    public ConfiguredAdapterBuilderDslDomainNameServer domainNameServer(
        IpAddress.Array domainNameServer) {

      if (domainNameServer == null) {
        throw new NullPointerException();
      }

      this.domainNameServer = domainNameServer;

      // Returning this rather than a new object means a stage reference kept and reused later
      // overwrites the stored value for the whole chain.
      return this;
    }

    @Override
    public ConfiguredAdapterBuilderDslIpAddress ipAddress(IpAddress ipAddress) {
      if (ipAddress == null) {
        throw new NullPointerException();
      }

      this.ipAddress = ipAddress;

      return this;
    }

    @Override
    public ConfiguredAdapterBuilderDslLeaseTime leaseTime(NetInteger leaseTime) {
      if (leaseTime == null) {
        throw new NullPointerException();
      }

      this.leaseTime = leaseTime;

      return this;
    }

    @Override
    public ConfiguredAdapterBuilderDslSubnetMask subnetMask(IpAddress subnetMask) {
      if (subnetMask == null) {
        throw new NullPointerException();
      }

      this.subnetMask = subnetMask;

      return this;
    }

    @Override
    public ConfiguredAdapterBuilderDslRouter router(IpAddress.Array router) {
      if (router == null) {
        throw new NullPointerException();
      }

      this.router = router;

      return this;
    }

    @Override
    public ConfiguredAdapterBuilderDslServerId serverId(IpAddress serverId) {
      if (serverId == null) {
        throw new NullPointerException();
      }

      this.serverId = serverId;

      return this;
    }

    @Override
    public ConfiguredAdapter build() {
      // The stage types expose build only after serverId, so a chain that follows them passes
      // seven values that each passed a null check.
      return new TestingConfiguredAdapter(
          hardwareAddress,
          domainNameServer,
          ipAddress,
          leaseTime,
          subnetMask,
          router,
          serverId
      );
    }

  }

}
