/*
 * Parsed request exposing socket, method, path and protocol. It matches a route's method by
 * equality and resolves that route's spec against its path.
 */
package br.com.solmerix.rio.http;

abstract class HttpRequest extends Request {

  HttpRequest() {}
  
  abstract Socket socket();
  abstract Method method();
  abstract Path path();
  abstract Protocol protocol();

  static HttpRequestBuilder builder() {
    return new HttpRequestBuilderPojo();
  }
  
  @Override
  public String toString() {
    return method() + " " + path();
  }

  @Override
  boolean matches(Method method) {
    return method().equals(method);
  }

  @Override
  ResolvedPath resolvePath(PathSpec spec) {
    // reset rewinds the shared Path cursor, so each route's spec starts at the first part however
    // far an earlier route consumed it.
    return spec.resolve(path().reset());
  }

}
