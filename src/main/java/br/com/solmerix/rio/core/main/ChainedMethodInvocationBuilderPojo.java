/*
 * One mutable object plays every builder stage: each setter rejects null, stores its value and
 * returns this typed as the next stage, and build hands this object to
 * ChainedMethodInvocationPojo, which copies the values out through the package-private getters.
 */
package br.com.solmerix.rio.core.main;

import java.lang.reflect.Method;
import java.util.List;

final class ChainedMethodInvocationBuilderPojo implements
    ChainedMethodInvocationBuilder,
    ChainedMethodInvocationBuilder.ChainedMethodInvocationBuilderMethod,
    ChainedMethodInvocationBuilder.ChainedMethodInvocationBuilderArgumentList,
    ChainedMethodInvocationBuilder.ChainedMethodInvocationBuilderPreviousMethodInvocation {
  
  private Method method;

  private List<MethodArgument> argumentList;

  private MethodInvocation previousMethodInvocation;

  public ChainedMethodInvocationBuilderPojo() {
  }

  /**
   * Does no checks of its own; reached through builder() and the staged interfaces, all three
   * setters have already run.
   */
  @Override
  public ChainedMethodInvocation build() {
    return new ChainedMethodInvocationPojo(this);
  }

  @Override
  public ChainedMethodInvocationBuilderMethod method(Method method) {
    if (method == null) {
      throw new NullPointerException();
    }

    this.method = method;

    return this;
  }
  
  @Override
  public ChainedMethodInvocationBuilderArgumentList
  argumentList(List<MethodArgument> argumentList) {
    if (argumentList == null) {
      throw new NullPointerException();
    }

    this.argumentList = argumentList;

    return this;
  }

  @Override
  public ChainedMethodInvocationBuilderPreviousMethodInvocation
  previousMethodInvocation(MethodInvocation previousMethodInvocation) {
    if (previousMethodInvocation == null) {
      throw new NullPointerException();
    }
    
    this.previousMethodInvocation = previousMethodInvocation;
    
    return this;
  }

  /**
   * Read by the ChainedMethodInvocationPojo constructor; values are passed on as stored, with no
   * copy of the argument list.
   */
  Method method() {
    return method;
  }
  
  List<MethodArgument> argumentList() {
    return argumentList;
  }
  
  MethodInvocation previousMethodInvocation() {
    return previousMethodInvocation;
  }

}
