/*
 * Immutable Entry copying number, key and value from its builder; equality compares all three and
 * requires both sides to be EntryPojo.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testables;

final class EntryPojo extends Entry {

  private final int number;
  private final String key;
  private final String value;

  public EntryPojo(EntryBuilderPojo builder) {
    this.number = builder.number();
    this.key = builder.key();
    this.value = builder.value();
  }

  @Override
  public boolean isEqual(Line o) {
    // Null and every other Line type compare unequal.
    if (!EntryPojo.class.isInstance(o)) {
      return false;
    }

    EntryPojo that = EntryPojo.class.cast(o);

    return Testables.isEqualHelper()
      .equal(this.number, that.number)
      .equal(this.key, that.key)
      .equal(this.value, that.value)
      .result();
  }

  @Override
  int number() {
    return number;
  }

  @Override
  String key() {
    return key;
  }

  @Override
  String value() {
    return value;
  }

}
