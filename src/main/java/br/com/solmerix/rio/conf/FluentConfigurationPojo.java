/*
 * Immutable FluentConfiguration holding the configuration and target file copied from its builder;
 * the configuration is kept by reference and stays mutable.
 */
package br.com.solmerix.rio.conf;

import java.io.File;

final class FluentConfigurationPojo extends FluentConfiguration {

  private final Configuration configuration;
  private final File file;

  public FluentConfigurationPojo(FluentConfigurationBuilderPojo builder) {
    this.configuration = builder.configuration();
    this.file = builder.file();
  }

  @Override
  Configuration configuration() {
    return configuration;
  }

  @Override
  File file() {
    return file;
  }

}
