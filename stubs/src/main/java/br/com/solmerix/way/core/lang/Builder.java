/*
 * Stand-in for the maker's br.com.solmerix.way.core.lang.Builder (not available).
 */
package br.com.solmerix.way.core.lang;

public interface Builder<T> {

  T build();

}
