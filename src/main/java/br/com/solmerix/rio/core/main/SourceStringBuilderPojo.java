/*
 * Mutable builder that returns itself as the SourceStringBuilderInput stage.
 */
package br.com.solmerix.rio.core.main;

final class SourceStringBuilderPojo implements SourceStringBuilder, SourceStringBuilder.SourceStringBuilderInput {

  private String input;

  public SourceStringBuilderPojo() {}

  @Override
  public SourceString build() {
    return new SourceStringPojo(this);
  }

  @Override
  public SourceStringBuilderInput input(String input) {
    // Null input is rejected, so getText on the built source never returns null.
    if (input == null) {
      throw new NullPointerException();
    }
    this.input = input;
    return this;
  }

  String input() {
    return input;
  }

}
