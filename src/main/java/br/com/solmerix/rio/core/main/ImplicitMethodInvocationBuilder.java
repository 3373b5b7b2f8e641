/*
 * Staged builder contract for implicit invocations: method, then argument list, then the implicit
 * reference, and only then build, each step exposing just the next.
 */
package br.com.solmerix.rio.core.main;

import java.lang.reflect.Method;
import java.util.List;

interface ImplicitMethodInvocationBuilder {
  
  ImplicitMethodInvocationBuilderMethod method(Method method);

  interface ImplicitMethodInvocationBuilderMethod {
    ImplicitMethodInvocationBuilderArgumentList
    argumentList(List<MethodArgument> argumentList);
  }
  
  interface ImplicitMethodInvocationBuilderArgumentList {
    ImplicitMethodInvocationBuilderImplicit
    implicit(Reference reference);
  }
  
  interface ImplicitMethodInvocationBuilderImplicit {
    ImplicitMethodInvocation build();
  }
  
}
