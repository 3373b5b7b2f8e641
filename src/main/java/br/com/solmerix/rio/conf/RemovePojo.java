/*
 * Final Remove holding an index and a line read from the builder at construction.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testables;

final class RemovePojo extends Remove {

  private final int index;
  private final Line line;

  public RemovePojo(RemoveBuilderPojo builder) {
    this.index = builder.index();
    this.line = builder.line();
  }

  @Override
  public boolean isEqual(Modification o) {
    // Anything that is not a RemovePojo, null included, is unequal; otherwise index and line must
    // both match.
    if (!RemovePojo.class.isInstance(o)) {
      return false;
    }

    RemovePojo that = RemovePojo.class.cast(o);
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
