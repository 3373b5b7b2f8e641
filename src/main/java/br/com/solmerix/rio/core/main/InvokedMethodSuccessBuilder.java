/*
 * Two-stage builder for a success outcome: the optional returned value must be set before build,
 * with absent standing for a null or void result.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;

interface InvokedMethodSuccessBuilder {

  interface InvokedMethodSuccessBuilderReturnedValue {

    InvokedMethodSuccess build();

  }

  InvokedMethodSuccessBuilderReturnedValue returnedValue(Optional<Object> returnedValue);

}
