/*
 * Script source chosen from one string: a path to an existing file, or the script text itself.
 * getText gives the contents either way.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;

import java.io.File;

abstract class Source implements Testable<Source> {

  abstract String input();

  public static Source parse(String text) {
    File file = new File(text);
    // Any text that names an existing file is read as a path, even if it was meant as script code.
    if (file.exists()) {
      return SourceFile.builder()
          .input(text)
          .file(new File(text))
          .build();
    }
    return SourceString.builder()
        .input(text)
        .build();
  }

  abstract String getText();

}
