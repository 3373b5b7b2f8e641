/*
 * Method call whose target is a fixed reference: invoke passes that reference to the shared
 * reflective call in MethodInvocation.
 */
package br.com.solmerix.rio.core.main;

abstract class ReferenceMethodInvocation extends MethodInvocation {

  abstract Reference reference();

  public static ReferenceMethodInvocationBuilder builder() {
    return new ReferenceMethodInvocationBuilderPojo();
  }

  @Override
  InvokedMethod invoke() {
    Reference reference = reference();

    return invoke(reference);
  }

}
