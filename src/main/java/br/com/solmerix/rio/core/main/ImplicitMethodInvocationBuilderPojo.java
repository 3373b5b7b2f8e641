/*
 * One mutable object serves every stage: each setter throws NullPointerException on null, stores
 * the value and returns this as the next stage, and build gives this object to
 * ImplicitMethodInvocationPojo, which reads the values through the package-private getters.
 */
package br.com.solmerix.rio.core.main;

import java.lang.reflect.Method;
import java.util.List;

final class ImplicitMethodInvocationBuilderPojo implements
    ImplicitMethodInvocationBuilder,
    ImplicitMethodInvocationBuilder.ImplicitMethodInvocationBuilderMethod,
    ImplicitMethodInvocationBuilder.ImplicitMethodInvocationBuilderArgumentList,
    ImplicitMethodInvocationBuilder.ImplicitMethodInvocationBuilderImplicit {
  
  private Method method;

  private List<MethodArgument> argumentList;

  private Reference implicit;

  public ImplicitMethodInvocationBuilderPojo() {
  }

  /**
   * Does no checks of its own; reached through builder() and the staged interfaces, all three
   * setters have already run.
   */
  @Override
  public ImplicitMethodInvocation build() {
    return new ImplicitMethodInvocationPojo(this);
  }

  @Override
  public ImplicitMethodInvocationBuilderMethod method(Method method) {
    if (method == null) {
      throw new NullPointerException();
    }

    this.method = method;

    return this;
  }
  
  @Override
  public ImplicitMethodInvocationBuilderArgumentList
  argumentList(List<MethodArgument> argumentList) {
    if (argumentList == null) {
      throw new NullPointerException();
    }

    this.argumentList = argumentList;

    return this;
  }

  @Override
  public ImplicitMethodInvocationBuilderImplicit implicit(Reference implicit) {
    if (implicit == null) {
      throw new NullPointerException();
    }
    
    this.implicit = implicit;
    
    return this;
  }

  /**
   * Return the stored values unchanged, with no copy of the argument list.
   */
  Method method() {
    return method;
  }
  
  List<MethodArgument> argumentList() {
    return argumentList;
  }

  Reference implicit() {
    return implicit;
  }

}
