/*
 * Mutable builder that serves as every CommentBuilder stage; CommentPojo copies number and text
 * from it through the package-private getters when build() runs.
 */
package br.com.solmerix.rio.conf;

final class CommentBuilderPojo implements CommentBuilder,
                                          CommentBuilder.CommentBuilderNumber, CommentBuilder.CommentBuilderText {

  private int number;
  private String text;

  public CommentBuilderPojo() {}

  @Override
  public Comment build() {
    return new CommentPojo(this);
  }

  @Override
  public CommentBuilderNumber number(int number) {
    this.number = number;
    return this;
  }

  @Override
  public CommentBuilderText text(String text) {
    // Null text is rejected here, so write() never concatenates a null text when the comment is
    // built through these stages.
    if (text == null) { throw new NullPointerException(); }
    this.text = text;
    return this;
  }

  int number() {
    return number;
  }

  String text() {
    return text;
  }

}
