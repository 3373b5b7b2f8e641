/*
 * Stand-in for the maker's br.com.solmerix.way.core.io.UncheckedIOException (not available): the
 * JDK's unchecked wrapper of an IOException under the maker's name.
 */
package br.com.solmerix.way.core.io;

import java.io.IOException;

public class UncheckedIOException extends java.io.UncheckedIOException {

  private static final long serialVersionUID = 1L;

  public UncheckedIOException(IOException cause) {
    super(cause);
  }

}
