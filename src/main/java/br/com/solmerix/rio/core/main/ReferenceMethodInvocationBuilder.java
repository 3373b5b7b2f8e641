/*
 * Staged builder interfaces that force the order method, argument list, reference, then build;
 * each stage exposes only the next setter, so a ReferenceMethodInvocation cannot be built with a
 * field unset.
 */
package br.com.solmerix.rio.core.main;

import java.lang.reflect.Method;
import java.util.List;

interface ReferenceMethodInvocationBuilder {

  interface ReferenceMethodInvocationBuilderReference {

    ReferenceMethodInvocation build();

  }

  interface ReferenceMethodInvocationBuilderArgumentList {

    ReferenceMethodInvocationBuilderReference reference(Reference reference);

  }

  interface ReferenceMethodInvocationBuilderMethod {

    ReferenceMethodInvocationBuilderArgumentList argumentList(List<MethodArgument> argumentList);

  }

  ReferenceMethodInvocationBuilderMethod method(Method method);

}
