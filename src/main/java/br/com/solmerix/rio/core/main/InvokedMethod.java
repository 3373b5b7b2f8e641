/*
 * Outcome of one reflective call: either a success carrying an optional returned value or an error
 * carrying the exception.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;

import com.google.common.base.Optional;

abstract class InvokedMethod implements Testable<InvokedMethod> {

  abstract Optional<Object> returnedValue();

  abstract boolean wasSuccessfull();

}
