/*
 * Contract for a compiled script step, added to a VariableMap and evaluated against a Rio.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;

interface Expression extends Testable<Expression> {
  
  void addTo(VariableMap variableMap);
  
  void eval(Rio rio);
  
}
