/*
 * Abstract compiled script: a Rio context plus an ordered list of expressions, with a staged
 * builder that produces ScriptPojo.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;

import java.util.List;

abstract class Script implements Testable<Script> {

  abstract Rio rio();

  abstract List<Expression> expressionList();

  public static ScriptBuilder builder() {
    return new ScriptBuilderPojo();
  }

  @Override
  public String toString() {
    return expressionList().toString();
  }

  /**
   * Expressions are evaluated in list order, each against the same rio(), so later expressions can
   * see effects from earlier ones.
   */
  public void eval() {
    List<Expression> expressionList = expressionList();
    for (Expression expression : expressionList) {
      expression.eval(rio());
    }
  }

}
