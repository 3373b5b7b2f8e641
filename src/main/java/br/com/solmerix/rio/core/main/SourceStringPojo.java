/*
 * Immutable SourceString value that holds only the input text.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

final class SourceStringPojo extends SourceString {

  private final String input;

  public SourceStringPojo(SourceStringBuilderPojo builder) {
    this.input = builder.input();
  }

  @Override
  public boolean isEqual(Source o) {
    // Only another SourceStringPojo can be equal, so a file source with the same input is unequal.
    if (!SourceStringPojo.class.isInstance(o)) {
      return false;
    }
    SourceStringPojo that = SourceStringPojo.class.cast(o);
    return Testables.isEqualHelper().equal(input, that.input).result();
  }

  @Override
  String input() {
    return input;
  }

}
