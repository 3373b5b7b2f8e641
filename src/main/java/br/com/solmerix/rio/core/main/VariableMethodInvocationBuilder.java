/*
 * Staged builder for VariableMethodInvocation. The types force the order: type, then name, then
 * the method invocation, then build.
 */
package br.com.solmerix.rio.core.main;

interface VariableMethodInvocationBuilder {

  VariableMethodInvocationBuilderType type(Class<?> type);

  interface VariableMethodInvocationBuilderMethodInvocation {
    VariableMethodInvocation build();
  }

  interface VariableMethodInvocationBuilderName {
    VariableMethodInvocationBuilderMethodInvocation methodInvocation(MethodInvocation methodInvocation);
  }

  interface VariableMethodInvocationBuilderType {
    VariableMethodInvocationBuilderName name(String name);
  }

}
