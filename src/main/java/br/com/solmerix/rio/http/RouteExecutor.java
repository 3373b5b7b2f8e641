/*
 * Produces the response for a request, given the arguments resolved for it.
 */
package br.com.solmerix.rio.http;

@FunctionalInterface
public interface RouteExecutor {

  static RouteExecutor alwaysOk() {
    return AlwaysOkRouteExecutor.INSTANCE;
  }

  Response execute(Request request, Arguments arguments);

}
