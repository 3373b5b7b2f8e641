package br.com.solmerix.rio.core.main;

/**
 * First state of an expression: an assignment, a method invocation or a reference each opens its
 * own parser sharing the same ScriptRio, and every other event throws.
 */
class ExpressionParserStart extends ExpressionParserUnsupported {
  
  private final ScriptRio rio;

  public ExpressionParserStart(ScriptRio rio) {
    this.rio = rio;
  }

  @Override
  public ExpressionParser enterAssignment() {
    return new AssignmentParser(rio);
  }
  
  @Override
  public ExpressionParser enterMethodInvocation() {
    return new ImplicitMethodInvocationParser(rio);
  }

  @Override
  public ExpressionParser enterReference() {
    return new ReferenceParser(rio);
  }
  
}
