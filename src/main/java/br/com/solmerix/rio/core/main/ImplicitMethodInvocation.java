/*
 * Method call whose receiver is a Reference fixed at build time; invoke passes that reference to
 * invoke(Reference).
 */
package br.com.solmerix.rio.core.main;

abstract class ImplicitMethodInvocation extends MethodInvocation {

  abstract Reference implicit();
  
  public static ImplicitMethodInvocationBuilder builder() {
    return new ImplicitMethodInvocationBuilderPojo();
  }
  
  @Override
  InvokedMethod invoke() {
    return invoke(implicit());
  }

}
