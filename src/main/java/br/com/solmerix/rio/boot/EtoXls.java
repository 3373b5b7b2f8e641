/*
 * Builds an ETO from raw string values, parsing its addresses on demand, and compares ETOs by
 * name, hardware address and IP address.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.org.Eto;
import br.com.solmerix.way.testable.Equality;
import br.com.solmerix.way.testable.Testable;
import br.com.solmerix.way.testable.Tester;

abstract class EtoXls extends Eto implements Testable {

  private static final Tester<Eto> ___TESTER___ =
      Tester.of(Eto.class)
          .add("name", (given) -> given.name())
          .add("hwAddress", (given) -> given.hwAddress())
          .add("ipAddress", (given) -> given.ipAddress())
          .build();

  @Override
  public abstract String name();

  abstract String hwAddressValue();

  abstract String ipAddressValue();

  /**
   * Parses the stored text on every call rather than once when the row is loaded.
   */
  @Override
  public HardwareAddress hwAddress() {
    return HardwareAddress.fromString(hwAddressValue());
  }

  @Override
  public IpAddress ipAddress() {
    return IpAddress.fromString(ipAddressValue());
  }

  /**
   * The tester compares the values from the three registered accessors, so parsed addresses, not
   * the raw strings, decide equality.
   */
  @Override
  public Equality isEqualTo(Object that) {
    return ___TESTER___.test(this, that);
  }

}
