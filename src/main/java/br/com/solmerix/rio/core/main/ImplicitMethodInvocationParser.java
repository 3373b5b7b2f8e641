/*
 * Parses a call with no explicit receiver: after the name and arguments are parsed, it resolves a
 * Reference from them, finds the method on that reference, builds the invocation and adds it to
 * the script.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import java.lang.reflect.Method;

class ImplicitMethodInvocationParser extends MethodInvocationParser {

  private ImplicitMethodInvocation methodInvocation;

  public ImplicitMethodInvocationParser(ScriptRio rio) {
    super(rio);
  }
  
  @Override
  public ExpressionParser exitMethodInvocation(
      RioParser.MethodInvocationContext ctx) {
    // Called before the lookups below, which read methodName, methodArgumentList and
    // argumentList().
    super.exitMethodInvocation(ctx);
    
    Reference reference = rio.parseReference(methodName, argumentList());
    
    Method method = method(reference);
    
    methodInvocation = ImplicitMethodInvocation.builder()
        .method(method)
        .argumentList(argumentList())
        .implicit(reference)
        .build();
    
    rio.add(methodInvocation);

    // Returning this keeps this parser as the delegate for the next event.
    return this;
  }

  @Override
  MethodInvocation methodInvocation() {
    return methodInvocation;
  }
  
  private Method method(Reference reference) {
    return rio.parseMethod(
        reference,
        methodName,
        methodArgumentList
    );
  }

}
