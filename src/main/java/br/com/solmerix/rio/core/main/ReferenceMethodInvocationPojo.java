/*
 * Immutable call on a reference: stores the method, arguments and target reference taken from a
 * completed builder, and equals only another ReferenceMethodInvocationPojo whose three fields all
 * match.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

import java.lang.reflect.Method;
import java.util.List;

final class ReferenceMethodInvocationPojo extends ReferenceMethodInvocation {

  private final Method method;
  private final List<MethodArgument> argumentList;
  private final Reference reference;

  public ReferenceMethodInvocationPojo(ReferenceMethodInvocationBuilderPojo builder) {
    this.method = builder.method();
    this.argumentList = builder.argumentList();
    this.reference = builder.reference();
  }

  @Override
  public boolean isEqual(Expression o) {
    // Any other expression type, or null, is not equal.
    if (!ReferenceMethodInvocationPojo.class.isInstance(o)) {
      return false;
    }
    ReferenceMethodInvocationPojo that = ReferenceMethodInvocationPojo.class.cast(o);
    return Testables.isEqualHelper()
        .equal(method, that.method)
        .equal(argumentList, that.argumentList)
        .equal(reference, that.reference)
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
  Reference reference() {
    return reference;
  }

}
