/*
 * Route that matches on method alone. For every request whose method matches, it resolves the path
 * with the shared catch-all spec and returns a Proceed carrying that result as the executor's
 * arguments.
 */
package br.com.solmerix.rio.http;

import java.util.Optional;

class MethodRoute implements Route {
  
  private final Method method;
  private final RouteExecutor executor;

  public MethodRoute(Method method, RouteExecutor executor) {
    this.method = method;
    this.executor = executor;
  }

  @Override
  public Optional<Resolution> resolve(Request request) {
    if (!request.matches(method)) {
      return Optional.empty();
    }
    
    ResolvedPath resolvePath = request.resolvePath(PathSpec.catchAll());
    
    Resolution resolution = new Proceed(request, executor, resolvePath);
    
    return Optional.of(resolution);
  }

}
