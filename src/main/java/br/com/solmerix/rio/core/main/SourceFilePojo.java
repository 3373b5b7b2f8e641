/*
 * Immutable SourceFile value that keeps the original input text and the resolved File.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

import java.io.File;

final class SourceFilePojo extends SourceFile {

  private final String input;

  private final File file;

  public SourceFilePojo(SourceFileBuilderPojo builder) {
    this.input = builder.input();
    this.file = builder.file();
  }

  @Override
  public boolean isEqual(Source o) {
    // Only another SourceFilePojo can be equal. A string source with the same input text compares
    // unequal.
    if (!SourceFilePojo.class.isInstance(o)) {
      return false;
    }
    SourceFilePojo that = SourceFilePojo.class.cast(o);
    // Both the input text and the File must be equal.
    return Testables.isEqualHelper().equal(input, that.input).equal(file, that.file).result();
  }

  @Override
  String input() {
    return input;
  }

  @Override
  File file() {
    return file;
  }

}
