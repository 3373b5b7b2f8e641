/*
 * Mutable builder that is every EntryBuilder stage at once; each setter stores its argument and
 * returns this, and EntryPojo copies number, key and value through the getters at build().
 */
package br.com.solmerix.rio.conf;

final class EntryBuilderPojo implements EntryBuilder,
                                        EntryBuilder.EntryBuilderNumber, EntryBuilder.EntryBuilderKey,
                                        EntryBuilder.EntryBuilderValue {

  private int number;
  private String key;
  private String value;

  public EntryBuilderPojo() {}

  @Override
  public Entry build() {
    return new EntryPojo(this);
  }

  @Override
  public EntryBuilderNumber number(int number) {
    this.number = number;
    return this;
  }

  @Override
  public EntryBuilderKey key(String key) {
    // Key and value reject null here, so write() and the entry map never receive a null key or
    // value from this builder path.
    if (key == null) { throw new NullPointerException(); }
    this.key = key;
    return this;
  }

  @Override
  public EntryBuilderValue value(String value) {
    if (value == null) { throw new NullPointerException(); }
    this.value = value;
    return this;
  }

  /**
   * number defaults to zero when never set; the getters are package-private for EntryPojo alone.
   */
  int number() {
    return number;
  }

  String key() {
    return key;
  }

  String value() {
    return value;
  }

}
