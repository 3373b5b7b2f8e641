/*
 * Every event here throws UnsupportedOperationException, so an event that reaches a state without
 * an override fails at once instead of being ignored.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import java.util.List;

/**
 * Base state rejecting every event; subclasses override only the events valid in their state.
 */
class MethodArgumentListParserUnsupported implements MethodArgumentListParser {

  /**
   * Asking for the arguments also throws, until a state that holds a finished list overrides this.
   */
  @Override
  public List<MethodArgument> get() {
    throw new UnsupportedOperationException();
  }

  @Override
  public MethodArgumentListParser exitMethodArgumentList() {
    throw new UnsupportedOperationException();
  }

  @Override
  public MethodArgumentListParser exitReference(RioParser.ReferenceContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public MethodArgumentListParser exitStringLiteral(RioParser.StringLiteralContext ctx) {
    throw new UnsupportedOperationException();
  }

}
