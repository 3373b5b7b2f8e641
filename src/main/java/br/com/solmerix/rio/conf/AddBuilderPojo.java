/*
 * Mutable builder that is every AddBuilder stage at once by returning itself; AddPojo's
 * constructor reads the fields through the package-private getters.
 */
package br.com.solmerix.rio.conf;

final class AddBuilderPojo implements AddBuilder, AddBuilder.AddBuilderIndex, AddBuilder.AddBuilderLine {

  private int index;
  private Line line;

  public AddBuilderPojo() {}

  @Override
  public Add build() {
    return new AddPojo(this);
  }

  @Override
  public AddBuilderIndex index(int index) {
    this.index = index;
    return this;
  }

  @Override
  public AddBuilderLine line(Line line) {
    // Null is rejected at this stage, before build() is reachable.
    if (line == null) { throw new NullPointerException(); }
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
