/*
 * Holds a chained call's method, arguments and previous invocation in final fields, copied from
 * the builder once at construction; isEqual compares these three for tests.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

import java.lang.reflect.Method;
import java.util.List;

final class ChainedMethodInvocationPojo extends
    ChainedMethodInvocation {

  private final Method method;

  private final List<MethodArgument> argumentList;

  private final MethodInvocation previousMethodInvocation;

  public ChainedMethodInvocationPojo(ChainedMethodInvocationBuilderPojo builder) {
    this.method = builder.method();
    this.argumentList = builder.argumentList();
    this.previousMethodInvocation = builder.previousMethodInvocation();
  }

  @Override
  public boolean isEqual(Expression o) {
    // Non-instances, null included, are unequal; because the class is final only other
    // ChainedMethodInvocationPojo objects can match.
    if (!ChainedMethodInvocationPojo.class.isInstance(o)) {
      return false;
    }

    ChainedMethodInvocationPojo that =
        ChainedMethodInvocationPojo.class.cast(o);

    // The previous invocation is compared as well, so equality covers the earlier call of the
    // chain, not just this one.
    return Testables.isEqualHelper()
        .equal(method, that.method)
        .equal(argumentList, that.argumentList)
        .equal(previousMethodInvocation, that.previousMethodInvocation)
        .result();
  }

  @Override
  Method method() {
    return method;
  }

  @Override
  List<MethodArgument> argumentList() {
    return argumentList;
  }

  @Override
  MethodInvocation previousMethodInvocation() {
    return previousMethodInvocation;
  }

}
