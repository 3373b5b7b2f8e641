/*
 * Parses a call chained onto an earlier one: after the name and arguments are parsed, it resolves
 * the method on the earlier method's return type, builds the invocation and adds it to the script.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import java.lang.reflect.Method;

class ChainedMethodInvocationParser extends MethodInvocationParser {

  private final MethodInvocation previousMethodInvocation;
  
  private ChainedMethodInvocation methodInvocation;
  
  public ChainedMethodInvocationParser(ScriptRio rio,
      MethodInvocation previousMethodInvocation) {
    super(rio);
    this.previousMethodInvocation = previousMethodInvocation;
  }
  
  @Override
  public ExpressionParser exitMethodInvocation(RioParser.MethodInvocationContext ctx) {
    super.exitMethodInvocation(ctx);
    
    Method previousMethod = previousMethodInvocation.method();
    // Lookup uses the declared return type, not the runtime class of the value the earlier call
    // later returns.
    Class<?> previousReturnType = previousMethod.getReturnType();
    
    Method method = rio.parseMethod(
        previousReturnType,
        methodName,
        methodArgumentList
    );
    
    methodInvocation = ChainedMethodInvocation.builder()
        .method(method)
        .argumentList(argumentList())
        .previousMethodInvocation(previousMethodInvocation)
        .build();
    
    rio.add(methodInvocation);
    
    return this;
  }

  @Override
  MethodInvocation methodInvocation() {
    return methodInvocation;
  }

}
