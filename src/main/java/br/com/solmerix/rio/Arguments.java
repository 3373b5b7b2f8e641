/*
 * Wraps a list of arguments for iteration and counting; wrap keeps the caller's list itself, so
 * later changes to that list show through.
 */
package br.com.solmerix.rio;

import java.util.Iterator;
import java.util.List;

public class Arguments implements Iterable<String> {

  private final List<String> argumentList;

  private Arguments(List<String> argumentList) {
    this.argumentList = argumentList;
  }

  public static Arguments wrap(List<String> argumentList) {
    return new Arguments(argumentList);
  }

  @Override
  public Iterator<String> iterator() {
    return argumentList.iterator();
  }

  public int size() {
    return argumentList.size();
  }

}
