/*
 * Immutable request produced by the staged builder. Equality compares the socket, method, path and
 * protocol through a shared Tester.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.way.testable.Equality;
import br.com.solmerix.way.testable.Tester;

final class HttpRequestPojo extends HttpRequest {

  /**
   * Built once per class; each entry names one of the four accessor values that isEqualTo
   * compares.
   */
  private static final Tester<HttpRequest> ___TESTER___ = Tester.of(HttpRequest.class)
      .add("socket", o -> o.socket())
      .add("method", o -> o.method())
      .add("path", o -> o.path())
      .add("protocol", o -> o.protocol())
      .build();

  private final Socket socket;
  private final Method method;
  private final Path path;
  private final Protocol protocol;

  /**
   * Keeps the builder's references, including the Path object, whose cursor later resolutions
   * rewind and advance.
   */
  public HttpRequestPojo(HttpRequestBuilderPojo builder) {
    socket = builder.___get___socket();
    method = builder.___get___method();
    path = builder.___get___path();
    protocol = builder.___get___protocol();
  }

  public Equality isEqualTo(Object that) {
    return ___TESTER___.test(this, that);
  }

  @Override
  Socket socket() {
    return socket;
  }

  @Override
  Method method() {
    return method;
  }

  @Override
  Path path() {
    return path;
  }

  @Override
  Protocol protocol() {
    return protocol;
  }

}
