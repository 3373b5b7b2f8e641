/*
 * Holds two fixed Eto instances, built with distinct names, hardware addresses and consecutive IP
 * addresses.
 */
package br.com.solmerix.rio.org;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

public class EtoFake {

  public static final Eto eto001 =
      new EtoBuilder()
      .name("eto001")
      .hwAddress(HardwareAddress.fromString("a7:fb:87:21:e7:aa"))
      .ipAddress(IpAddress.of(192, 168, 0, 101))
      .build();

  public static final Eto eto002 =
      new EtoBuilder()
      .name("eto002")
      .hwAddress(HardwareAddress.fromString("48:2c:6a:1e:59:3d"))
      .ipAddress(IpAddress.of(192, 168, 0, 102))
      .build();

  /**
   * The private constructor keeps this class from being instantiated, since it only holds
   * constants.
   */
  private EtoFake() {}

}
