/*
 * Script variable: an expression with a name and type, which registers itself on being added and
 * can be passed as a method argument.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;

abstract class Variable implements Expression, MethodArgumentProvider, Testable<Expression> {

  abstract Class<?> type();

  abstract String name();

  @Override
  public Class<?> getMethodArgumentType() {
    return type();
  }

  @Override
  public void addTo(VariableMap variableMap) {
    // Called from ScriptRio.add, which makes the variable available by name.
    variableMap.add(this);
  }

}
