/*
 * Successful resolution that hands out captured arguments in capture order. Each getInt or
 * getString consumes the next one, and a call after the last throws NoSuchElementException.
 */
package br.com.solmerix.rio.http;

import java.util.List;
import java.util.NoSuchElementException;

class HttpResolvedPath extends ResolvedPath {
  
  private final List<Argument> argumentList;

  /**
   * Starts at zero and is never reset, so each argument can be read only once.
   */
  private int index;

  public HttpResolvedPath(List<Argument> argumentList) {
    this.argumentList = argumentList;
  }

  @Override
  public int getInt() {
    return next().getInt();
  }

  @Override
  public String getString() {
    return next().getString();
  }

  @Override
  public boolean valid() {
    return true;
  }

  private Argument next() {
    if (index == argumentList.size()) {
      throw new NoSuchElementException();
    }
    return argumentList.get(index++);
  }

}
