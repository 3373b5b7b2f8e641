/*
 * Two-stage builder: the exception must be supplied before build becomes reachable.
 */
package br.com.solmerix.rio.core.main;

interface InvokedMethodErrorBuilder {

  interface InvokedMethodErrorBuilderException {

    InvokedMethodError build();

  }

  InvokedMethodErrorBuilderException exception(Exception e);

}
