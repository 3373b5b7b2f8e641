/*
 * Stand-in for the maker's br.com.solmerix.io.ByteSource (not available): a readable source of
 * bytes, on Guava's ByteSource.
 */
package br.com.solmerix.io;

import java.io.IOException;

public abstract class ByteSource extends com.google.common.io.ByteSource {

  protected ByteSource() {}

  public byte[] readAllBytes() throws IOException {
    return read();
  }

}
