/*
 * Successful call outcome that reports success, leaving the returned value to the concrete class.
 */
package br.com.solmerix.rio.core.main;

abstract class InvokedMethodSuccess extends InvokedMethod {

  public static InvokedMethodSuccessBuilder builder() {
    return new InvokedMethodSuccessBuilderPojo();
  }

  @Override
  boolean wasSuccessfull() {
    return true;
  }

}
