/*
 * Public staged builder for FluentConfiguration that forces configuration, then file, then
 * build().
 */
package br.com.solmerix.rio.conf;

import java.io.File;

public interface FluentConfigurationBuilder {

  FluentConfigurationBuilderConfiguration configuration(Configuration configuration);

  static interface FluentConfigurationBuilderFile {
    FluentConfiguration build();
  }

  static interface FluentConfigurationBuilderConfiguration {
    FluentConfigurationBuilderFile file(File file);
  }

}
