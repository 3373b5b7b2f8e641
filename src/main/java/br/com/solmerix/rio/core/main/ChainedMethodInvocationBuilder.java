/*
 * Staged builder contract for chained invocations: each step returns an interface exposing only
 * the next step, so build is reachable only after method, argument list and previous invocation
 * are given in that order.
 */
package br.com.solmerix.rio.core.main;

import java.lang.reflect.Method;
import java.util.List;

interface ChainedMethodInvocationBuilder {
  
  ChainedMethodInvocationBuilderMethod method(Method method);

  interface ChainedMethodInvocationBuilderMethod {
    ChainedMethodInvocationBuilderArgumentList
    argumentList(List<MethodArgument> argumentList);
  }
  
  interface ChainedMethodInvocationBuilderArgumentList {
    ChainedMethodInvocationBuilderPreviousMethodInvocation
    previousMethodInvocation(MethodInvocation previousMethodInvocation);
  }
  
  interface ChainedMethodInvocationBuilderPreviousMethodInvocation {
    ChainedMethodInvocation build();
  }
  
}
