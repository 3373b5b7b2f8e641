/*
 * Single mutable object that plays every SourceFileBuilder stage by returning itself from each
 * setter.
 */
package br.com.solmerix.rio.core.main;

import java.io.File;

final class SourceFileBuilderPojo implements SourceFileBuilder, SourceFileBuilder.SourceFileBuilderInput,
    SourceFileBuilder.SourceFileBuilderFile {

  private String input;

  private File file;

  public SourceFileBuilderPojo() {}

  @Override
  public SourceFile build() {
    // SourceFilePojo copies both fields at construction, so later setter calls leave the built
    // object unchanged.
    return new SourceFilePojo(this);
  }

  @Override
  public SourceFileBuilderInput input(String input) {
    // Null is rejected at each setter, so a built SourceFile has non-null fields.
    if (input == null) {
      throw new NullPointerException();
    }
    this.input = input;
    return this;
  }

  @Override
  public SourceFileBuilderFile file(File file) {
    if (file == null) {
      throw new NullPointerException();
    }
    this.file = file;
    return this;
  }

  String input() {
    return input;
  }

  File file() {
    return file;
  }

}
