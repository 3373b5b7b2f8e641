/*
 * Named target of a method call or argument, exposing a runtime type and value, with equality
 * comparing both. Factories wrap a plain object or a script variable; the base returns absent from
 * toMethodArgument, so such references add no argument unless a subclass overrides it.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.testing.Testables;

import com.google.common.base.Optional;

abstract class Reference implements Testable<Reference> {

  abstract Class<?> type();

  abstract Object value();

  public static Reference object(Object value) {
    return new ReferenceObject(value);
  }

  public static Reference variable(Variable value) {
    return new ReferenceVariable(value);
  }

  @Override
  public boolean isEqual(Reference that) {
    return Testables.isEqualHelper()
        .equal(this.type(), that.type())
        .equal(this.value(), that.value())
        .result();
  }

  public Optional<MethodArgument> toMethodArgument() {
    return Optional.absent();
  }

}
