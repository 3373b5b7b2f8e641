/*
 * Singleton route executor that answers every request with an empty OK response.
 */
package br.com.solmerix.rio.http;

enum AlwaysOkRouteExecutor implements RouteExecutor {
  INSTANCE;
  
  @Override
  public Response execute(Request request, Arguments args) {
    return Response.builder().sayOk().build();
  }

}
