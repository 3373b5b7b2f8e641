/*
 * Singleton request that matches no method and resolves every spec to NotResolvedPath, so neither
 * MethodRoute nor PathSpecRoute ever proceeds with it. Equality checks only whether the other
 * object has the same class.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.way.testable.Equality;

class BadRequest extends Request {
  
  private static final BadRequest INSTANCE = new BadRequest();
  
  private BadRequest() {}

  public static BadRequest instance() {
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
