/*
 * Immutable Add that copies index and line from its builder; equality compares both fields.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testables;

final class AddPojo extends Add {

  private final int index;
  private final Line line;

  public AddPojo(AddBuilderPojo builder) {
    index = builder.index();
    line = builder.line();
  }

  @Override
  public boolean isEqual(Modification o) {
    // Null and every other Modification type compare unequal, so an AddPojo never equals a Remove
    // with the same index and line.
    if (!AddPojo.class.isInstance(o)) {
      return false;
    }

    AddPojo that = AddPojo.class.cast(o);

    return Testables.isEqualHelper()
      .equal(this.index, that.index)
      .equal(this.line, that.line)
      .result();
  }

  @Override
  int index() {
    return index;
  }

  @Override
  Line line() {
    return line;
  }

}
