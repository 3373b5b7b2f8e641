/*
 * Test helpers for files: readLines reads a file as UTF-8 lines and rethrows an IOException
 * unchecked, and toFilenames maps files to their bare names in list order.
 */
package br.com.solmerix.rio;

import com.google.common.base.Charsets;
import com.google.common.base.Throwables;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public class FakeFiles {

  private FakeFiles() {}

  public static List<String> readLines(File file) {
    try {
      return Files.readLines(file, Charsets.UTF_8);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  public static List<String> toFilenames(List<File> files) {
    return files.stream().map(File::getName).collect(Collectors.toList());
  }

}
