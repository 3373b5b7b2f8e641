/*
 * Builds an Eto in fixed steps: name, then hardware address, then IP address, then build. name()
 * stores the name on the outer builder and returns a new inner Dsl, which keeps the two addresses.
 * Each setter rejects null with a NullPointerException and returns the same Dsl, typed as the next
 * stage.
 */
package br.com.solmerix.rio.org;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

final class EtoBuilder {

  private String name;

  /**
   * Each call returns a fresh Dsl, but all of them share this builder's name field.
   */
  public EtoBuilderDsl name(String name) {
    if (name == null) {
      throw new NullPointerException();
    }

    this.name = name;

    return new Dsl();
  }

  private class Dsl implements EtoBuilderDsl,
  EtoBuilderDsl.EtoBuilderDslHwAddress,
  EtoBuilderDsl.EtoBuilderDslIpAddress {

    private HardwareAddress hwAddress;
    private IpAddress ipAddress;

    @Override
    public EtoBuilderDslHwAddress hwAddress(HardwareAddress hwAddress) {
      if (hwAddress == null) {
        throw new NullPointerException();
      }

      this.hwAddress = hwAddress;

      return this;
    }

    @Override
    public EtoBuilderDslIpAddress ipAddress(IpAddress ipAddress) {
      if (ipAddress == null) {
        throw new NullPointerException();
      }

      this.ipAddress = ipAddress;

      return this;
    }

    @Override
    public Eto build() {
      // The name is read from the outer builder when build() runs, so a later name() call on the
      // same builder changes it here too.
      return new TestingEto(name, hwAddress, ipAddress);
    }

  }

}
