/*
 * Reads a classpath resource, looked up relative to this class, as UTF-8 lines. An IOException
 * surfaces unchecked, and Resources.getResource throws IllegalArgumentException when the resource
 * is absent.
 */
package br.com.solmerix.rio;

import com.google.common.base.Charsets;
import com.google.common.base.Throwables;
import com.google.common.io.Resources;

import java.io.IOException;
import java.util.List;

public class FakeResrc {

  private FakeResrc() {}

  /**
   * Lines of a classpath resource named from the root, e.g. "/res/bdo/install/conf-d-mysql".
   */
  public static List<String> readLines(String resourceName) {
    try {
      return Resources.readLines(Resources.getResource(FakeResrc.class, resourceName),
          Charsets.UTF_8);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

}
