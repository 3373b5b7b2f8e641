/*
 * Stand-in for the maker's br.com.solmerix.way.testable.Equality (not available): the outcome of
 * comparing two objects.
 */
package br.com.solmerix.way.testable;

public final class Equality {

  private final boolean equal;

  Equality(boolean equal) {
    this.equal = equal;
  }

  public static Equality instanceOf(Object that, Class<?> type) {
    return new Equality(type.isInstance(that));
  }

  public boolean isEqual() {
    return equal;
  }

}
