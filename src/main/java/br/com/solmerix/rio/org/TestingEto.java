/*
 * An immutable Eto that returns the values given to its constructor. isEqualTo hands the
 * comparison to one shared Tester, which reads name, hwAddress and ipAddress through Eto's
 * accessors.
 */
package br.com.solmerix.rio.org;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.way.testable.Equality;
import br.com.solmerix.way.testable.Testable;
import br.com.solmerix.way.testable.Tester;

final class TestingEto extends Eto implements Testable {

  /**
   * Created once for the class; each label names a value read from the Eto being compared.
   */
  private static final Tester<Eto> ___TESTER___ =
      Tester.of(Eto.class)
      .add("name", (given) -> given.name())
      .add("hwAddress", (given) -> given.hwAddress())
      .add("ipAddress", (given) -> given.ipAddress())
      .build();
  private final String name;
  private final HardwareAddress hwAddress;
  private final IpAddress ipAddress;

  /**
   * There are no null checks here; EtoBuilder rejects null for all three values before it calls
   * this.
   */
  public TestingEto(String name, HardwareAddress hwAddress, IpAddress ipAddress) {
    this.name = name;
    this.hwAddress = hwAddress;
    this.ipAddress = ipAddress;
  }

  @Override
  public Equality isEqualTo(Object that) {
    return ___TESTER___.test(this, that);
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public HardwareAddress hwAddress() {
    return hwAddress;
  }

  @Override
  public IpAddress ipAddress() {
    return ipAddress;
  }

}
