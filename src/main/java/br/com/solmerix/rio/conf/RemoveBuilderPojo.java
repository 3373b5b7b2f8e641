/*
 * One mutable object serves every stage of the remove builder; each setter returns this same
 * instance, and build hands it to RemovePojo.
 */
package br.com.solmerix.rio.conf;

final class RemoveBuilderPojo
    implements RemoveBuilder,
               RemoveBuilder.RemoveBuilderIndex,
               RemoveBuilder.RemoveBuilderLine {

  private int index;
  private Line line;

  public RemoveBuilderPojo() {}

  @Override
  public Remove build() {
    return new RemovePojo(this);
  }

  @Override
  public RemoveBuilderIndex index(int index) {
    // No range check; any int is accepted, including zero and negatives.
    this.index = index;
    return this;
  }

  @Override
  public RemoveBuilderLine line(Line line) {
    // A null line is rejected as soon as it is set, before build is reached.
    if (line == null) {
      throw new NullPointerException();
    }
    this.line = line;
    return this;
  }

  int index() {
    return index;
  }

  Line line() {
    return line;
  }

}
