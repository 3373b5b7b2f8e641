/*
 * Holds two ready-made ConfiguredAdapter constants, built through the staged builder when the
 * class initializes; the private constructor keeps the class from being instantiated.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;

public class ConfiguredAdapterFake {

  public static final ConfiguredAdapter eto001 = new ConfiguredAdapterBuilder()
      .hardwareAddress(HardwareAddress.fromString("a7:fb:87:21:e7:aa"))
      .domainNameServer(IpAddress.Array.of(new IpAddress[] { IpAddress.of(8, 8, 8, 8), IpAddress.of(8, 8, 4, 4) }))
      .ipAddress(IpAddress.of(192, 168, 0, 101))
      .leaseTime(NetInteger.of(86400))
      .subnetMask(IpAddress.of(255, 255, 255, 0))
      .router(IpAddress.Array.of(new IpAddress[] { IpAddress.localhost() }))
      .serverId(IpAddress.localhost())
      .build();

  public static final ConfiguredAdapter eto002 = new ConfiguredAdapterBuilder()
      .hardwareAddress(HardwareAddress.fromString("48:2c:6a:1e:59:3d"))
      .domainNameServer(IpAddress.Array.of(new IpAddress[] { IpAddress.of(8, 8, 8, 8), IpAddress.of(8, 8, 4, 4) }))
      .ipAddress(IpAddress.of(192, 168, 0, 102))
      .leaseTime(NetInteger.of(86400))
      .subnetMask(IpAddress.of(255, 255, 255, 0))
      .router(IpAddress.Array.of(new IpAddress[] { IpAddress.localhost() }))
      .serverId(IpAddress.localhost())
      .build();

  private ConfiguredAdapterFake() {}

}
