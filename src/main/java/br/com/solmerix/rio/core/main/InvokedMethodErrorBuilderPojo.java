/*
 * Mutable builder behind InvokedMethodError.builder(); it implements both stages and returns
 * itself, so one object collects the exception and then constructs the error.
 */
package br.com.solmerix.rio.core.main;

final class InvokedMethodErrorBuilderPojo implements
    InvokedMethodErrorBuilder,
    InvokedMethodErrorBuilder.InvokedMethodErrorBuilderException {

  private Exception exception;

  public InvokedMethodErrorBuilderPojo() {}

  @Override
  public InvokedMethodError build() {
    return new InvokedMethodErrorPojo(this);
  }

  @Override
  public InvokedMethodErrorBuilderException exception(Exception exception) {
    // A null exception is rejected here, so the staged path never yields an error without one.
    if (exception == null) {
      throw new NullPointerException();
    }
    this.exception = exception;
    return this;
  }

  Exception exception() {
    return exception;
  }

}
