/*
 * Concrete failed outcome that stores the exception taken from its builder and compares equal only
 * to another InvokedMethodErrorPojo with an equal exception.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

final class InvokedMethodErrorPojo extends InvokedMethodError {

  private final Exception exception;

  public InvokedMethodErrorPojo(InvokedMethodErrorBuilderPojo builder) {
    this.exception = builder.exception();
  }

  @Override
  public boolean isEqual(InvokedMethod o) {
    // Rejects any other InvokedMethod, so an error never equals a success outcome.
    if (!InvokedMethodErrorPojo.class.isInstance(o)) {
      return false;
    }
    InvokedMethodErrorPojo that = InvokedMethodErrorPojo.class.cast(o);
    return Testables.isEqualHelper()
        .equal(exception, that.exception)
        .result();
  }

  @Override
  Exception exception() {
    return exception;
  }

}
