/*
 * Immutable variable whose type, name and invocation are copied from the builder when it is
 * constructed, so later setter calls on that builder do not change it.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

final class VariableMethodInvocationPojo extends VariableMethodInvocation {

  private final Class<?> type;

  private final String name;

  private final MethodInvocation methodInvocation;

  public VariableMethodInvocationPojo(VariableMethodInvocationBuilderPojo builder) {
    this.type = builder.type();
    this.name = builder.name();
    this.methodInvocation = builder.methodInvocation();
  }

  @Override
  public boolean isEqual(Expression o) {
    // Null and any other Expression class give false, so the cast below cannot fail.
    if (!VariableMethodInvocationPojo.class.isInstance(o)) {
      return false;
    }
    VariableMethodInvocationPojo that = VariableMethodInvocationPojo.class.cast(o);
    // True only when all three fields match.
    return Testables.isEqualHelper()
        .equal(type, that.type)
        .equal(name, that.name)
        .equal(methodInvocation, that.methodInvocation)
        .result();
  }

  @Override
  Class<?> type() {
    return type;
  }

  @Override
  String name() {
    return name;
  }

  @Override
  MethodInvocation methodInvocation() {
    return methodInvocation;
  }

}
