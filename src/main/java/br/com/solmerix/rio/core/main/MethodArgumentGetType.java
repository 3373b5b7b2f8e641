/*
 * Stateless Guava Function that maps an argument to its declared type, shared as one instance
 * through get() for use in collection transforms.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Function;

public final class MethodArgumentGetType implements Function<MethodArgument, Class<?>> {

  private static final Function<MethodArgument, Class<?>> INSTANCE = new MethodArgumentGetType();

  private MethodArgumentGetType() {}

  public static Function<MethodArgument, Class<?>> get() {
    return INSTANCE;
  }

  @Override
  public Class<?> apply(MethodArgument input) {
    return input.getType();
  }

}
