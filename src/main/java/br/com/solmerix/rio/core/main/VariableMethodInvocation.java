/*
 * Variable whose value is the return value of a method invocation. Its own eval does nothing.
 */
package br.com.solmerix.rio.core.main;

abstract class VariableMethodInvocation extends Variable {

  abstract MethodInvocation methodInvocation();

  public static VariableMethodInvocationBuilder builder() {
    return new VariableMethodInvocationBuilderPojo();
  }

  @Override
  public Object getMethodArgumentValue() {
    // Null is returned when there is no result yet, when the call failed, or when the method
    // returned nothing.
    Object res = null;

    InvokedMethod result = methodInvocation().result();
    if (result != null && result.wasSuccessfull()) {
      res = result.returnedValue().orNull();
    }

    return res;
  }

  @Override
  public void eval(Rio rio) {}

}
