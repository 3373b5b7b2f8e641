/*
 * Single mutable object that plays every builder stage, returning itself from each setter.
 */
package br.com.solmerix.rio.core.main;

import java.util.List;

final class ScriptBuilderPojo implements ScriptBuilder, ScriptBuilder.ScriptBuilderRio,
    ScriptBuilder.ScriptBuilderExpressionList {

  private Rio rio;

  private List<Expression> expressionList;

  public ScriptBuilderPojo() {}

  @Override
  public Script build() {
    // ScriptPojo copies both field references in its constructor, so setter calls made after build
    // do not change the built script.
    return new ScriptPojo(this);
  }

  @Override
  public ScriptBuilderRio rio(Rio rio) {
    // Rejects null right away, so a built Script never holds a null rio.
    if (rio == null) {
      throw new NullPointerException();
    }
    this.rio = rio;
    return this;
  }

  @Override
  public ScriptBuilderExpressionList expressionList(List<Expression> expressionList) {
    if (expressionList == null) {
      throw new NullPointerException();
    }
    this.expressionList = expressionList;
    return this;
  }

  Rio rio() {
    return rio;
  }

  List<Expression> expressionList() {
    return expressionList;
  }

}
