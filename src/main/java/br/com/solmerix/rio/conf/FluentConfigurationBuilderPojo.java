/*
 * Mutable builder that is every FluentConfigurationBuilder stage at once; each setter stores its
 * argument and returns this, and FluentConfigurationPojo copies both fields at build().
 */
package br.com.solmerix.rio.conf;

import java.io.File;

final class FluentConfigurationBuilderPojo implements FluentConfigurationBuilder,
                                                      FluentConfigurationBuilder.FluentConfigurationBuilderConfiguration,
                                                      FluentConfigurationBuilder.FluentConfigurationBuilderFile {

  /**
   * Both fields stay null until their stage runs; the stage interfaces make build() reachable only
   * after both are set.
   */
  private Configuration configuration;
  private File file;

  public FluentConfigurationBuilderPojo() {}

  @Override
  public FluentConfiguration build() {
    return new FluentConfigurationPojo(this);
  }

  @Override
  public FluentConfigurationBuilderConfiguration configuration(Configuration configuration) {
    // Null is rejected immediately, so a facade built through the stages always has a
    // configuration to forward to.
    if (configuration == null) { throw new NullPointerException(); }
    this.configuration = configuration;
    return this;
  }

  @Override
  public FluentConfigurationBuilderFile file(File file) {
    // Null is rejected, so write() always has a target file.
    if (file == null) { throw new NullPointerException(); }
    this.file = file;
    return this;
  }

  Configuration configuration() {
    return configuration;
  }

  File file() {
    return file;
  }

}
