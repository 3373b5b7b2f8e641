/*
 * Stand-in for the maker's br.com.solmerix.way.core.testing.Testables (not available): a helper
 * that compares pairs of values with Objects.equals.
 */
package br.com.solmerix.way.core.testing;

import java.util.Objects;

public final class Testables {

  private Testables() {}

  public static IsEqualHelper isEqualHelper() {
    return new IsEqualHelper();
  }

  public static final class IsEqualHelper {

    private boolean result = true;

    public IsEqualHelper equal(Object a, Object b) {
      result = result && Objects.equals(a, b);
      return this;
    }

    public boolean result() {
      return result;
    }

  }

}
