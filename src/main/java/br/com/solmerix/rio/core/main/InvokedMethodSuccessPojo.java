/*
 * Concrete success outcome holding the optional value copied from its builder; equality requires
 * the same concrete class and equal optional values.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testables;

import com.google.common.base.Optional;

final class InvokedMethodSuccessPojo extends InvokedMethodSuccess {

  private final Optional<Object> returnedValue;

  public InvokedMethodSuccessPojo(InvokedMethodSuccessBuilderPojo builder) {
    this.returnedValue = builder.returnedValue();
  }

  @Override
  public boolean isEqual(InvokedMethod o) {
    // Any other outcome type, including an error, is not equal.
    if (!InvokedMethodSuccessPojo.class.isInstance(o)) {
      return false;
    }
    InvokedMethodSuccessPojo that = InvokedMethodSuccessPojo.class.cast(o);
    return Testables.isEqualHelper()
        .equal(returnedValue, that.returnedValue)
        .result();
  }

  @Override
  Optional<Object> returnedValue() {
    return returnedValue;
  }

}
