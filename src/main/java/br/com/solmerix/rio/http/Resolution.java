/*
 * Outcome of matching a request against routes: execute() produces the response, and found() tells
 * whether a route matched.
 */
package br.com.solmerix.rio.http;

abstract class Resolution {

  final Request request;

  Resolution(Request request) {
    this.request = request;
  }

  public static Resolution notFound(Request request) {
    return new NotFound(request);
  }

  public abstract Response execute();

  abstract boolean found();

  private static class NotFound extends Resolution {

    public NotFound(Request request) {
      super(request);
    }

    @Override
    public Response execute() {
      // No route matched, so the response is a 404 with no headers and the builder's default empty
      // body.
      return Response.builder().sayNotFound().build();
    }

    @Override
    boolean found() {
      return false;
    }

  }

}
