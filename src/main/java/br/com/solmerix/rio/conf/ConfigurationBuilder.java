/*
 * Staged builder for Configuration that forces options, then original, then modificationSet, then
 * build(); each step returns the next stage interface, so leaving a step out does not compile.
 */
package br.com.solmerix.rio.conf;

interface ConfigurationBuilder {

  ConfigurationBuilderOptions options(Options options);

  static interface ConfigurationBuilderModificationSet {
    Configuration build();
  }

  static interface ConfigurationBuilderOriginal {
    ConfigurationBuilderModificationSet modificationSet(ModificationSet modificationSet);
  }

  static interface ConfigurationBuilderOptions {
    ConfigurationBuilderOriginal original(Original original);
  }

}
