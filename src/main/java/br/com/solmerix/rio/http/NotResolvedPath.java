package br.com.solmerix.rio.http;

import java.util.NoSuchElementException;

/**
 * The path did not resolve against the spec: not valid, and it holds no argument to read.
 */
final class NotResolvedPath extends ResolvedPath {

  private static final NotResolvedPath INSTANCE = new NotResolvedPath();

  private NotResolvedPath() {}

  static NotResolvedPath instance() {
    return INSTANCE;
  }

  @Override
  public int getInt() {
    throw new NoSuchElementException();
  }

  @Override
  public String getString() {
    throw new NoSuchElementException();
  }

  @Override
  public boolean valid() {
    return false;
  }

}
