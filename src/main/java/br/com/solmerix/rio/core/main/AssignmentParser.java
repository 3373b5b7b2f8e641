/*
 * Parser state after an assignment starts; it accepts only a variable assignment and hands over to
 * a VariableParser.
 */
package br.com.solmerix.rio.core.main;

class AssignmentParser extends ExpressionParserUnsupported {

  private final ScriptRio rio;

  public AssignmentParser(ScriptRio rio) {
    this.rio = rio;
  }

  @Override
  public ExpressionParser enterVariableAssignment() {
    return new VariableParser(rio);
  }

}
