package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

/**
 * Parses a variable assignment: keeps the variable name, hands the right-hand side to a fresh
 * statement state, and at the end of the statement registers the last invocation of that side as
 * the variable.
 */
class VariableParser extends ForwardingExpressionParser {

  private final ScriptRio rio;

  private String name;

  public VariableParser(ScriptRio rio) {
    super(new ExpressionParserStart(rio));
    this.rio = rio;
  }

  @Override
  public ExpressionParser exitVariableName(RioParser.VariableNameContext ctx) {
    name = ctx.getText();
    return this;
  }

  @Override
  public void exitExpression() {
    super.exitExpression();

    MethodInvocation methodInvocation = (MethodInvocation) rio.lastExpression().get();

    Variable variable = VariableMethodInvocation.builder()
        .type(methodInvocation.getReturnType())
        .name(name)
        .methodInvocation(methodInvocation)
        .build();

    rio.add(variable);
  }

}
