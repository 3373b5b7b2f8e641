/*
 * Presents a script Variable as a Reference, so a variable can be used wherever a reference is
 * expected.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;

class ReferenceVariable extends Reference {

  private final Variable variable;

  ReferenceVariable(Variable variable) {
    this.variable = variable;
  }

  @Override
  public Optional<MethodArgument> toMethodArgument() {
    // The result is always present, because every variable can serve as a method argument.
    MethodArgument argument = MethodArgument.fromProvider(variable);
    return Optional.of(argument);
  }

  @Override
  Class<?> type() {
    // Type and value both come from the variable's argument-provider methods, so they follow
    // whatever the variable currently holds.
    return variable.getMethodArgumentType();
  }

  @Override
  Object value() {
    return variable.getMethodArgumentValue();
  }

}
