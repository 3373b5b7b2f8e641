/*
 * Pairs the parsed ConfigOptions with the action to run on them: Get reads one property and Set
 * writes one. Each subclass only forwards execute to the matching method on options, which does
 * the work against the given Etcs.
 */
package br.com.solmerix.rio.config;

import br.com.solmerix.way.etc.Etcs;

abstract class ConfigMethod {

  final ConfigOptions options;

  public ConfigMethod(ConfigOptions options) {
    this.options = options;
  }

  public static ConfigMethod get(ConfigOptions options) {
    return new Get(options);
  }

  public static ConfigMethod set(ConfigOptions options) {
    return new Set(options);
  }

  abstract void execute(Etcs etcs);

  static class Get extends ConfigMethod {
    public Get(ConfigOptions options) {
      super(options);
    }

    @Override
    void execute(Etcs etcs) {
      options.get(etcs);
    }
  }

  static class Set extends ConfigMethod {
    public Set(ConfigOptions options) {
      super(options);
    }

    @Override
    void execute(Etcs etcs) {
      options.set(etcs);
    }
  }

}
