/*
 * Mutable builder behind InvokedMethodSuccess.builder(); one object serves both stages, storing
 * the optional value and passing itself to the InvokedMethodSuccessPojo constructor, which reads
 * it back through returnedValue().
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;

final class InvokedMethodSuccessBuilderPojo implements
    InvokedMethodSuccessBuilder,
    InvokedMethodSuccessBuilder.InvokedMethodSuccessBuilderReturnedValue {

  private Optional<Object> returnedValue;

  public InvokedMethodSuccessBuilderPojo() {}

  @Override
  public InvokedMethodSuccess build() {
    return new InvokedMethodSuccessPojo(this);
  }

  @Override
  public InvokedMethodSuccessBuilderReturnedValue returnedValue(Optional<Object> returnedValue) {
    // Null is refused; an absent Optional, not null, marks that there is no value.
    if (returnedValue == null) {
      throw new NullPointerException();
    }
    this.returnedValue = returnedValue;
    return this;
  }

  Optional<Object> returnedValue() {
    return returnedValue;
  }

}
