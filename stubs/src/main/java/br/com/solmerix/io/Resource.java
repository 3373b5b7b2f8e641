/*
 * Stand-in for the maker's br.com.solmerix.io.Resource (not available): a classpath resource.
 */
package br.com.solmerix.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Resource extends ByteSource {

  private final String name;

  private Resource(String name) {
    this.name = name;
  }

  public static Resource of(String name) {
    return new Resource(name);
  }

  @Override
  public InputStream openStream() throws IOException {
    InputStream in = Resource.class.getResourceAsStream(name);
    if (in == null) {
      throw new FileNotFoundException("resource " + name);
    }
    return in;
  }

  @Override
  public String toString() {
    return name;
  }

}
