/*
 * Stateless Guava Function that maps an argument to its value; MethodInvocation uses it to turn
 * the argument list into the array passed to Method.invoke.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Function;

public final class MethodArgumentGetValue implements Function<MethodArgument, Object> {

  private static final Function<MethodArgument, Object> INSTANCE = new MethodArgumentGetValue();

  private MethodArgumentGetValue() {}

  public static Function<MethodArgument, Object> get() {
    return INSTANCE;
  }

  @Override
  public Object apply(MethodArgument input) {
    return input.getValue();
  }

}
