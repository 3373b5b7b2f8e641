/*
 * Immutable holder of a Configuration's options, original and modification set, with equality over
 * all three.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testables;

final class ConfigurationPojo extends Configuration {

  private final Options options;
  private final Original original;
  private final ModificationSet modificationSet;

  public ConfigurationPojo(ConfigurationBuilderPojo builder) {
    this.options = builder.options();
    this.original = builder.original();
    // The modification set is kept by reference, so changes queued through add or set mutate the
    // object the builder received.
    this.modificationSet = builder.modificationSet();
  }

  @Override
  public boolean isEqual(Configuration o) {
    // No type check is made: any Configuration is compared through its accessors, and a null
    // argument throws NullPointerException.
    return Testables.isEqualHelper()
      .equal(this.options, o.options())
      .equal(this.original, o.original())
      .equal(this.modificationSet, o.modificationSet())
      .result();
  }

  @Override
  Options options() {
    return options;
  }

  @Override
  Original original() {
    return original;
  }

  @Override
  ModificationSet modificationSet() {
    return modificationSet;
  }

}
