/*
 * Parses a call on a named reference: when the invocation ends it resolves the reference name and
 * method through ScriptRio, builds the invocation and registers it with rio.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import java.lang.reflect.Method;

class ReferenceMethodInvocationParser extends MethodInvocationParser {

  private final String referenceName;
  private MethodInvocation methodInvocation;

  public ReferenceMethodInvocationParser(ScriptRio rio, String referenceName) {
    super(rio);
    this.referenceName = referenceName;
  }

  @Override
  public ExpressionParser exitMethodInvocation(RioParser.MethodInvocationContext ctx) {
    // The base sets methodName from the context first, and the method lookup below depends on it.
    super.exitMethodInvocation(ctx);

    Reference reference = rio.parseReference(referenceName);

    Method method = rio.parseMethod(reference, methodName, methodArgumentList);

    methodInvocation = ReferenceMethodInvocation.builder()
        .method(method)
        .argumentList(argumentList())
        .reference(reference)
        .build();

    rio.add(methodInvocation);

    return this;
  }

  @Override
  MethodInvocation methodInvocation() {
    return methodInvocation;
  }

}
