/*
 * Mutable builder that serves as both BlankBuilder stages; number is zero if never set, and
 * BlankPojo copies it at build().
 */
package br.com.solmerix.rio.conf;

final class BlankBuilderPojo implements BlankBuilder, BlankBuilder.BlankBuilderNumber {

  private int number;

  public BlankBuilderPojo() {}

  @Override
  public Blank build() {
    return new BlankPojo(this);
  }

  @Override
  public BlankBuilderNumber number(int number) {
    this.number = number;
    return this;
  }

  int number() {
    return number;
  }

}
