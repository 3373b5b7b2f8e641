/*
 * Source backed by a file, whose text is read as UTF-8 each time it is requested.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.io.UncheckedIOException;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

abstract class SourceFile extends Source {

  abstract File file();

  public static SourceFileBuilder builder() {
    return new SourceFileBuilderPojo();
  }

  @Override
  String getText() {
    try {
      // The file is read again on every call, so edits made between calls are picked up.
      return Files.toString(file(), Charsets.UTF_8);
    } catch (IOException e) {
      // Wraps the checked IOException so callers of getText need no throws clause.
      throw new UncheckedIOException(e);
    }
  }

}
