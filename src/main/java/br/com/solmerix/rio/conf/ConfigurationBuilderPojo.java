/*
 * Mutable builder that is every ConfigurationBuilder stage at once; each setter stores its
 * argument and returns this, and ConfigurationPojo reads the three fields through the getters.
 */
package br.com.solmerix.rio.conf;

final class ConfigurationBuilderPojo implements ConfigurationBuilder,
                                                ConfigurationBuilder.ConfigurationBuilderOptions,
                                                ConfigurationBuilder.ConfigurationBuilderOriginal,
                                                ConfigurationBuilder.ConfigurationBuilderModificationSet {

  /**
   * All three fields stay null until their stage runs; the staged interfaces make build()
   * reachable only after all three are set.
   */
  private Options options;
  private Original original;
  private ModificationSet modificationSet;

  public ConfigurationBuilderPojo() {}

  @Override
  public Configuration build() {
    return new ConfigurationPojo(this);
  }

  @Override
  public ConfigurationBuilderOptions options(Options options_) {
    // Each setter rejects null immediately, so a Configuration built through the stages never
    // holds a null component.
    if (options_ == null) { throw new NullPointerException(); }
    options = options_;
    return this;
  }

  @Override
  public ConfigurationBuilderOriginal original(Original original_) {
    if (original_ == null) { throw new NullPointerException(); }
    original = original_;
    return this;
  }

  @Override
  public ConfigurationBuilderModificationSet modificationSet(ModificationSet modificationSet_) {
    if (modificationSet_ == null) { throw new NullPointerException(); }
    modificationSet = modificationSet_;
    return this;
  }

  /**
   * The package-private getters exist so ConfigurationPojo can copy state without exposing it
   * through the public stage interfaces.
   */
  Options options() {
    return options;
  }

  Original original() {
    return original;
  }

  ModificationSet modificationSet() {
    return modificationSet;
  }

}
