/*
 * Base state that rejects every parse event by throwing UnsupportedOperationException; subclasses
 * override only the events valid at their point in the grammar, so an event arriving in the wrong
 * state fails at once.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

class ExpressionParserUnsupported implements ExpressionParser {

  /**
   * Also throws, so a state that can end an expression must override it.
   */
  @Override
  public void exitExpression() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser enterAssignment() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser enterMethodArgumentList() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser enterMethodInvocation() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser enterReference() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser enterStringLiteral() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser enterVariableAssignment() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser exitMethodArgumentList(RioParser.MethodArgumentListContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser exitMethodInvocation(RioParser.MethodInvocationContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser exitReference(RioParser.ReferenceContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser exitStringLiteral(RioParser.StringLiteralContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ExpressionParser exitVariableName(RioParser.VariableNameContext ctx) {
    throw new UnsupportedOperationException();
  }

  /**
   * toString, hashCode and equals throw too, so putting a state in a hash collection, comparing it
   * or concatenating it into a string fails unless a subclass overrides them.
   */
  @Override
  public String toString() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int hashCode() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object obj) {
    throw new UnsupportedOperationException();
  }

}
