/*
 * Immutable invocation value holding a reflective method, its argument list and an implicit
 * reference, read back by the ImplicitMethodInvocation base through the three accessors. The
 * fields are copied once from a filled builder, and equality compares all three.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

import java.lang.reflect.Method;
import java.util.List;

final class ImplicitMethodInvocationPojo extends ImplicitMethodInvocation {

  private final Method method;
  private final List<MethodArgument> argumentList;
  private final Reference implicit;

  public ImplicitMethodInvocationPojo(ImplicitMethodInvocationBuilderPojo builder) {
    this.method = builder.method();
    this.argumentList = builder.argumentList();
    this.implicit = builder.implicit();
  }

  @Override
  public boolean isEqual(Expression o) {
    // Only another ImplicitMethodInvocationPojo can be equal; any other expression, including
    // null, returns false here.
    if (!ImplicitMethodInvocationPojo.class.isInstance(o)) {
      return false;
    }
    ImplicitMethodInvocationPojo that = ImplicitMethodInvocationPojo.class.cast(o);
    return Testables.isEqualHelper()
        .equal(method, that.method)
        .equal(argumentList, that.argumentList)
        .equal(implicit, that.implicit)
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
  Reference implicit() {
    return implicit;
  }

}
