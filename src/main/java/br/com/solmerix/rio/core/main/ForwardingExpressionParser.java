/*
 * Stable front for the parse-state machine: each enter or exit event goes to the current delegate,
 * whose returned parser becomes the new delegate, while this object is returned so callers always
 * keep the same handle.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

abstract class ForwardingExpressionParser implements ExpressionParser {

  /**
   * Not final because every event replaces it; starting from an ExpressionParserStart,
   * enterAssignment makes it an AssignmentParser and a following enterVariableAssignment makes it
   * a VariableParser.
   */
  private ExpressionParser delegate;
  
  /**
   * The initial delegate decides which events are accepted first.
   */
  public ForwardingExpressionParser(ExpressionParser delegate) {
    this.delegate = delegate;
  }

  @Override
  public void exitExpression() {
    // The only event that does not swap the delegate, since exitExpression returns nothing.
    delegate.exitExpression();
  }

  @Override
  public ExpressionParser enterAssignment() {
    delegate = delegate.enterAssignment();
    return this;
  }

  @Override
  public ExpressionParser enterMethodArgumentList() {
    delegate = delegate.enterMethodArgumentList();
    return this;
  }

  @Override
  public ExpressionParser enterMethodInvocation() {
    delegate = delegate.enterMethodInvocation();
    return this;
  }

  @Override
  public ExpressionParser enterReference() {
    delegate = delegate.enterReference();
    return this;
  }

  @Override
  public ExpressionParser enterStringLiteral() {
    delegate = delegate.enterStringLiteral();
    return this;
  }

  @Override
  public ExpressionParser enterVariableAssignment() {
    delegate = delegate.enterVariableAssignment();
    return this;
  }

  @Override
  public ExpressionParser exitMethodArgumentList(RioParser.MethodArgumentListContext ctx) {
    delegate = delegate.exitMethodArgumentList(ctx);
    return this;
  }

  @Override
  public ExpressionParser exitMethodInvocation(RioParser.MethodInvocationContext ctx) {
    delegate = delegate.exitMethodInvocation(ctx);
    return this;
  }

  @Override
  public ExpressionParser exitReference(RioParser.ReferenceContext ctx) {
    delegate = delegate.exitReference(ctx);
    return this;
  }

  @Override
  public ExpressionParser exitStringLiteral(RioParser.StringLiteralContext ctx) {
    delegate = delegate.exitStringLiteral(ctx);
    return this;
  }

  @Override
  public ExpressionParser exitVariableName(RioParser.VariableNameContext ctx) {
    delegate = delegate.exitVariableName(ctx);
    return this;
  }

}
