/*
 * Entry point that opens a configuration file with the default options; the private constructor
 * prevents instances.
 */
package br.com.solmerix.rio.conf;

import java.io.File;

public class Configurations {

  public static Configuration open(File file) {
    return Configuration.open(file, Options.defaultOptions());
  }

  private Configurations() {}

}
