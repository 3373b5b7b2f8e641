/*
 * Immutable Comment that copies number and text from its builder; equality requires the same
 * class, number and text.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testables;

final class CommentPojo extends Comment {

  private final int number;
  private final String text;

  public CommentPojo(CommentBuilderPojo builder) {
    this.number = builder.number();
    this.text = builder.text();
  }

  @Override
  public boolean isEqual(Line o) {
    // Null and every other Line type compare unequal, so a Blank and a Comment at the same number
    // differ.
    if (!CommentPojo.class.isInstance(o)) {
      return false;
    }

    CommentPojo that = CommentPojo.class.cast(o);

    return Testables.isEqualHelper()
      .equal(this.number, that.number)
      .equal(this.text, that.text)
      .result();
  }

  @Override
  int number() {
    return number;
  }

  @Override
  String text() {
    return text;
  }

}
