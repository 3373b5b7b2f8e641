package br.com.solmerix.rio;

import com.google.common.base.Charsets;
import com.google.common.base.Throwables;
import com.google.common.io.Resources;

import java.io.IOException;
import java.net.URL;

/**
 * The version of this build (pom.xml's, written into rio-version.txt when resources are
 * processed): it names the versioned files on the file servers.
 */
public enum RioVersion {

  VERSION;

  private final String version;

  RioVersion() {
    try {
      URL url = Resources.getResource("rio-version.txt");
      version = Resources.toString(url, Charsets.UTF_8).trim();
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  public String get() {
    return version;
  }

}
