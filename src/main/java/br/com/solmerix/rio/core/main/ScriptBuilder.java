/*
 * Staged builder: rio first, then the expression list, then build. The types enforce this order.
 */
package br.com.solmerix.rio.core.main;

import java.util.List;

interface ScriptBuilder {

  ScriptBuilderRio rio(Rio rio);

  interface ScriptBuilderExpressionList {
    Script build();
  }

  interface ScriptBuilderRio {
    ScriptBuilderExpressionList expressionList(List<Expression> expressionList);
  }
}
