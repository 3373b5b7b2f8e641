package br.com.solmerix.rio.tftp;

import java.io.IOException;

/**
 * A {@code DataProvider} represents a collection of named binaries (files).
 */
@FunctionalInterface
public interface DataProvider {

  /**
   * Returns the data, a byte array, associated with given filename.
   *
   *
   * @param filename
   *        a {@code String} representing the filename.
   *
   * @return a byte array
   *
   * @throws NoSuchFileException
   *         if filename is not found.
   * @throws IOException
   *         if an I/O error occurs.
   */
  byte[] open(String filename) throws IOException;

}
