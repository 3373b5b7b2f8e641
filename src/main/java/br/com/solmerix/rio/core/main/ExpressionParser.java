/*
 * State of a listener-driven parse: each enter or exit event from RioParser goes to the current
 * state, which returns the state for the next event, itself or a new one; exitExpression ends an
 * expression and returns nothing.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

interface ExpressionParser {

  void exitExpression();

  ExpressionParser enterAssignment();

  ExpressionParser enterMethodArgumentList();


  ExpressionParser enterMethodInvocation();

  ExpressionParser enterReference();

  ExpressionParser enterStringLiteral();

  ExpressionParser enterVariableAssignment();

  ExpressionParser exitMethodArgumentList(RioParser.MethodArgumentListContext ctx);

  ExpressionParser exitMethodInvocation(RioParser.MethodInvocationContext ctx);

  ExpressionParser exitReference(RioParser.ReferenceContext ctx);

  ExpressionParser exitStringLiteral(RioParser.StringLiteralContext ctx);

  ExpressionParser exitVariableName(RioParser.VariableNameContext ctx);

}
