/*
 * Declares the stages of the builder chain. Each nested interface is named after the step that
 * returns it and exposes just the next step, so the compiler enforces domainNameServer through
 * serverId in order, before build.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;

interface ConfiguredAdapterBuilderDsl {

  ConfiguredAdapterBuilderDslDomainNameServer domainNameServer(IpAddress.Array domainNameServer);

  interface ConfiguredAdapterBuilderDslServerId {

    /**
     * Only the stage returned by serverId offers build.
     */
    ConfiguredAdapter build();

  }

  interface ConfiguredAdapterBuilderDslRouter {

    ConfiguredAdapterBuilderDslServerId serverId(IpAddress serverId);

  }

  interface ConfiguredAdapterBuilderDslSubnetMask {

    ConfiguredAdapterBuilderDslRouter router(IpAddress.Array router);

  }

  interface ConfiguredAdapterBuilderDslLeaseTime {

    ConfiguredAdapterBuilderDslSubnetMask subnetMask(IpAddress subnetMask);

  }

  interface ConfiguredAdapterBuilderDslIpAddress {

    ConfiguredAdapterBuilderDslLeaseTime leaseTime(NetInteger leaseTime);

  }

  interface ConfiguredAdapterBuilderDslDomainNameServer {

    ConfiguredAdapterBuilderDslIpAddress ipAddress(IpAddress ipAddress);

  }

}
