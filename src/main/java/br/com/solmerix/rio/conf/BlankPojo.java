/*
 * Immutable Blank holding only its line number; two blanks are equal only when both are BlankPojo
 * with the same number.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testables;

final class BlankPojo extends Blank {

  private final int number;

  public BlankPojo(BlankBuilderPojo builder) {
    this.number = builder.number();
  }

  @Override
  public boolean isEqual(Line o) {
    // Null and every other Line type compare unequal, even at the same number.
    if (!BlankPojo.class.isInstance(o)) {
      return false;
    }

    BlankPojo that = BlankPojo.class.cast(o);

    return Testables.isEqualHelper()
      .equal(this.number, that.number)
      .result();
  }

  @Override
  int number() {
    return number;
  }

}
