/*
 * Facade over a Configuration bound to one file: the mutators forward to the configuration and
 * return this for chaining, and write() sends the merged result to the bound file. The
 * package-private constructor limits subclasses to this package.
 */
package br.com.solmerix.rio.conf;

import java.io.File;

public abstract class FluentConfiguration {

  abstract Configuration configuration();

  abstract File file();

  FluentConfiguration() {}

  public static FluentConfigurationBuilder builder() {
    return new FluentConfigurationBuilderPojo();
  }

  public FluentConfiguration add(String k, String v) {
    configuration().add(k, v);
    return this;
  }

  public FluentConfiguration addComment(String c) {
    configuration().addComment(c);
    return this;
  }

  public FluentConfiguration set(String k, String v) {
    configuration().set(k, v);
    return this;
  }

  /**
   * Writes to the file given to the builder; writeTo can target any other file with the same
   * queued changes.
   */
  public void write() {
    this.writeTo(file());
  }

  public void writeTo(File f) {
    configuration().writeTo(f);
  }

}
