/*
 * Records the text of a parsed reference and passes that name to a method-invocation parser. The
 * name must be captured by exitReference before enterMethodInvocation runs.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

class ReferenceParser extends ExpressionParserUnsupported {

  private final ScriptRio rio;

  private String referenceName;

  public ReferenceParser(ScriptRio rio) {
    this.rio = rio;
  }

  @Override
  public ExpressionParser enterMethodInvocation() {
    // If exitReference has not run yet, referenceName is still null here and null is what gets
    // passed on.
    return new ReferenceMethodInvocationParser(rio, referenceName);
  }

  @Override
  public ExpressionParser exitReference(RioParser.ReferenceContext ctx) {
    referenceName = ctx.getText();

    return this;
  }

}
