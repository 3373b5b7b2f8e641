/*
 * Stateless singleton function that extracts a wrapper's method name, used as the index key when
 * RioMethodMap groups methods.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Function;

public final class RioMethodWrapperGetName implements Function<RioMethodWrapper, String> {

  /**
   * One shared instance is enough because the function holds no state.
   */
  private static final Function<RioMethodWrapper, String> INSTANCE = new RioMethodWrapperGetName();

  private RioMethodWrapperGetName() {}

  public static Function<RioMethodWrapper, String> get() {
    return INSTANCE;
  }

  @Override
  public String apply(RioMethodWrapper input) {
    return input.getName();
  }

}
