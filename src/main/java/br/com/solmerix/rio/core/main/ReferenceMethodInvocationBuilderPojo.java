/*
 * Single mutable object behind ReferenceMethodInvocation.builder() that implements every stage and
 * returns itself from each setter. The ReferenceMethodInvocationPojo it builds reads the three
 * fields back through the package-level getters.
 */
package br.com.solmerix.rio.core.main;

import java.lang.reflect.Method;
import java.util.List;

final class ReferenceMethodInvocationBuilderPojo implements
    ReferenceMethodInvocationBuilder,
    ReferenceMethodInvocationBuilder.ReferenceMethodInvocationBuilderMethod,
    ReferenceMethodInvocationBuilder.ReferenceMethodInvocationBuilderArgumentList,
    ReferenceMethodInvocationBuilder.ReferenceMethodInvocationBuilderReference {

  private Method method;
  private List<MethodArgument> argumentList;
  private Reference reference;

  public ReferenceMethodInvocationBuilderPojo() {}

  @Override
  public ReferenceMethodInvocation build() {
    return new ReferenceMethodInvocationPojo(this);
  }

  @Override
  public ReferenceMethodInvocationBuilderMethod method(Method method) {
    // Each setter rejects null, so a build reached through the stages holds a method, an argument
    // list and a reference.
    if (method == null) {
      throw new NullPointerException();
    }
    this.method = method;
    return this;
  }

  @Override
  public ReferenceMethodInvocationBuilderArgumentList argumentList(List<MethodArgument> argumentList) {
    if (argumentList == null) {
      throw new NullPointerException();
    }
    // The list is stored as given, without copying.
    this.argumentList = argumentList;
    return this;
  }

  @Override
  public ReferenceMethodInvocationBuilderReference reference(Reference reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    this.reference = reference;
    return this;
  }

  Method method() {
    return method;
  }

  List<MethodArgument> argumentList() {
    return argumentList;
  }

  Reference reference() {
    return reference;
  }

}
