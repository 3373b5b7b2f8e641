/*
 * Route that needs both the method and the path spec to match. When either fails it returns empty,
 * and when both match the resolved path becomes the executor's arguments.
 */
package br.com.solmerix.rio.http;

import java.util.Optional;

class PathSpecRoute implements Route {
  
  private final Method method;
  private final PathSpec spec;
  private final RouteExecutor executor;
  
  public PathSpecRoute(Method method,
                       PathSpec spec,
                       RouteExecutor executor) {
    this.method = method;
    this.spec = spec;
    this.executor = executor;
  }

  @Override
  public Optional<Resolution> resolve(Request request) {
    if (!request.matches(method)) {
      return Optional.empty();
    }
    
    // HttpRequest rewinds its Path before resolving, so earlier routes' consumption doesn't affect
    // this spec.
    ResolvedPath path = request.resolvePath(spec);
    if (!path.valid()) {
      return Optional.empty();
    } else {
      Resolution resolution = new Proceed(request, executor, path);
      return Optional.of(resolution);
    }
  }

  @Override
  public String toString() {
    // The empty string turns the expression into string concatenation; the result has no
    // separator, e.g. "GET/users/[int]".
    return method + "" + spec;
  }
  
}
