/*
 * ANTLR tree listener that turns grammar events into expressions by forwarding them to a chain of
 * ExpressionParser states. Each enter or exit call passes the event to the current state and keeps
 * the state it returns. enterExpression resets the chain to a fresh start state. Parsed
 * expressions are collected in the shared ScriptRio, where getExpressionList reads them.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioBaseListener;
import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.RioParser;

import java.util.List;

class ScriptParser extends RioBaseListener implements RioComponent {

  private final ScriptRio rio;

  /**
   * Current parser state. It is null until the first enterExpression, so any other event arriving
   * before an expression starts would dereference null.
   */
  private ExpressionParser expressionParser;

  public ScriptParser(ScriptRio rio) {
    this.rio = rio;
  }

  public List<Expression> getExpressionList() {
    // Returns ScriptRio's live list, not a copy.
    return rio.getExpressiontList();
  }

  @Override
  public void enterAssignment(RioParser.AssignmentContext ctx) {
    expressionParser = expressionParser.enterAssignment();
  }

  @Override
  public void enterExpression(RioParser.ExpressionContext ctx) {
    // Discards any previous state, so each expression starts parsing from scratch no matter where
    // the last one stopped.
    expressionParser = new ExpressionParserStart(rio);
  }

  @Override
  public void enterMethodArgumentList(RioParser.MethodArgumentListContext ctx) {
    expressionParser = expressionParser.enterMethodArgumentList();
  }

  @Override
  public void enterMethodInvocation(RioParser.MethodInvocationContext ctx) {
    expressionParser = expressionParser.enterMethodInvocation();
  }

  @Override
  public void enterReference(RioParser.ReferenceContext ctx) {
    expressionParser = expressionParser.enterReference();
  }

  @Override
  public void enterStringLiteral(RioParser.StringLiteralContext ctx) {
    expressionParser = expressionParser.enterStringLiteral();
  }

  @Override
  public void enterVariableAssignment(RioParser.VariableAssignmentContext ctx) {
    expressionParser = expressionParser.enterVariableAssignment();
  }

  @Override
  public void exitExpression(RioParser.ExpressionContext ctx) {
    // The return value is not kept; the next enterExpression replaces the state anyway.
    expressionParser.exitExpression();
  }

  @Override
  public void exitMethodArgumentList(RioParser.MethodArgumentListContext ctx) {
    expressionParser = expressionParser.exitMethodArgumentList(ctx);
  }

  @Override
  public void exitMethodInvocation(RioParser.MethodInvocationContext ctx) {
    expressionParser = expressionParser.exitMethodInvocation(ctx);
  }

  @Override
  public void exitReference(RioParser.ReferenceContext ctx) {
    expressionParser = expressionParser.exitReference(ctx);
  }

  @Override
  public void exitStringLiteral(RioParser.StringLiteralContext ctx) {
    expressionParser = expressionParser.exitStringLiteral(ctx);
  }

  @Override
  public void exitVariableName(RioParser.VariableNameContext ctx) {
    expressionParser = expressionParser.exitVariableName(ctx);
  }

}
