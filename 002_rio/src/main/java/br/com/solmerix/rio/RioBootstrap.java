package br.com.solmerix.rio;

import com.google.common.base.Throwables;
import com.google.common.io.Files;
import com.google.common.io.Resources;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class RioBootstrap {

  private RioBootstrap() {}

  /**
   * Copies what the URL serves into file, creating its parent directories.
   */
  public static void copy(URL url, File file) {
    try {
      Files.createParentDirs(file);
      Resources.asByteSource(url).copyTo(Files.asByteSink(file));
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

}
