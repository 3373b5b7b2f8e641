/*
 * Failed call outcome that never has a returned value and reports failure; instances come from a
 * staged builder that requires the exception before build.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;

abstract class InvokedMethodError extends InvokedMethod {

  abstract Exception exception();

  public static InvokedMethodErrorBuilder builder() {
    return new InvokedMethodErrorBuilderPojo();
  }

  @Override
  Optional<Object> returnedValue() {
    return Optional.absent();
  }

  @Override
  boolean wasSuccessfull() {
    return false;
  }

}
