/*
 * Invocation of a method on the value returned by an earlier invocation; eval reads that earlier
 * result and calls this method on the returned object.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;

abstract class ChainedMethodInvocation extends MethodInvocation {
  
  private InvokedMethod result;
  
  abstract MethodInvocation previousMethodInvocation();
  
  public static ChainedMethodInvocationBuilder builder() {
    return new ChainedMethodInvocationBuilderPojo();
  }
  
  @Override
  public void eval(Rio rio) {
    InvokedMethod previousInvoked = previousMethodInvocation().result();
    
    // A failed, skipped or valueless previous call skips this one without error and leaves result
    // null.
    if (previousInvoked == null || !previousInvoked.wasSuccessfull()) {
      return;
    }
    
    Optional<Object> maybeReturned = previousInvoked.returnedValue();
    
    if (!maybeReturned.isPresent()) {
      return;
    }
    
    Object returned = maybeReturned.get();
    
    // The previous call's returned object becomes the receiver of this call.
    Reference reference = Reference.object(returned);
    
    result = invoke(reference);
  }
  
  @Override
  InvokedMethod invoke() {
    // The receiver only exists at eval time, so the no-argument form, which has no receiver, is
    // refused.
    throw new UnsupportedOperationException(
        "Should be called on a ReferenceMethodInvocation");
  }
  
  @Override
  InvokedMethod result() {
    return result;
  }
  
}
