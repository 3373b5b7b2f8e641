/*
 * Stand-in for the maker's br.com.solmerix.way.core.testing.Testable (not available).
 */
package br.com.solmerix.way.core.testing;

public interface Testable<T> {

  boolean isEqual(T that);

}
