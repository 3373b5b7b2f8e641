/*
 * Stand-in for the maker's br.com.solmerix.way.testable.Testable (not available).
 */
package br.com.solmerix.way.testable;

public interface Testable {

  Equality isEqualTo(Object that);

}
