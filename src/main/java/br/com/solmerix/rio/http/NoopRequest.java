/*
 * Singleton request that matches no method and resolves every spec to NotResolvedPath, so
 * MethodRoute and PathSpecRoute never proceed with it. Equality checks only whether the other
 * object has the same class.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.way.testable.Equality;

class NoopRequest extends Request {
  
  private static final NoopRequest INSTANCE = new NoopRequest();
  
  private NoopRequest() {}

  public static NoopRequest instance() {
    return INSTANCE;
  }

  public Equality isEqualTo(Object that) {
    return Equality.instanceOf(that, getClass());
  }
  
  @Override
  boolean matches(Method method) {
    return false;
  }

  @Override
  ResolvedPath resolvePath(PathSpec spec) {
    return NotResolvedPath.instance();
  }

}
