/*
 * Immutable Script value built from ScriptBuilderPojo, compared field by field through Testables.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

import java.util.List;

final class ScriptPojo extends Script {

  private final Rio rio;

  private final List<Expression> expressionList;

  public ScriptPojo(ScriptBuilderPojo builder) {
    this.rio = builder.rio();
    this.expressionList = builder.expressionList();
  }

  @Override
  public boolean isEqual(Script o) {
    // Reads o through its accessors, so it can compare against any Script subclass, not only
    // ScriptPojo.
    return Testables.isEqualHelper().equal(rio, o.rio()).equal(expressionList, o.expressionList()).result();
  }

  @Override
  Rio rio() {
    return rio;
  }

  @Override
  List<Expression> expressionList() {
    return expressionList;
  }

}
