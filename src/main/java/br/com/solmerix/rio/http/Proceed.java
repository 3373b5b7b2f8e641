/*
 * Resolution for a found route; execute runs the route's executor with the request and the
 * resolved arguments.
 */
package br.com.solmerix.rio.http;

class Proceed extends Resolution {

  private final RouteExecutor executor;
  
  private final Arguments arguments;

  public Proceed(Request request,
                 RouteExecutor executor,
                 Arguments arguments) {
    // The request is kept by Resolution and read back in execute.
    super(request);
    this.executor = executor;
    this.arguments = arguments;
  }

  @Override
  public Response execute() {
    return executor.execute(request, arguments);
  }
  
  @Override
  boolean found() {
    return true;
  }
  
}
