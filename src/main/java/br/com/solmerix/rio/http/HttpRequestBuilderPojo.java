/*
 * A single mutable object implements every stage of the staged request builder. Each setter stores
 * one of four fields and returns this object typed as the next stage, so the compile-time order
 * holds while all state stays here. Setters reject null right away. HttpRequestPojo's constructor
 * then reads the fields through the package-private getters.
 */
package br.com.solmerix.rio.http;

final class HttpRequestBuilderPojo
  implements HttpRequestBuilder,
             HttpRequestBuilder.HttpRequestBuilderSocket,
             HttpRequestBuilder.HttpRequestBuilderMethod,
             HttpRequestBuilder.HttpRequestBuilderPath,
             HttpRequestBuilder.HttpRequestBuilderProtocol
             {

  private Socket socket;
  private Method method;
  private Path path;
  private Protocol protocol;

  public HttpRequestBuilderPojo() {}

  /**
   * Hands this builder to the request constructor, which reads the four fields as they are at this
   * moment.
   */
  @Override
  public HttpRequest build() {
    return new HttpRequestPojo(this);
  }

  @Override
  public HttpRequestBuilderSocket socket(Socket socket) {
    // Failing here means a request built through the full chain never holds a null socket, method,
    // path or protocol.
    if (socket == null) {
      throw new NullPointerException();
    }
    this.socket = socket;
    return this;
  }

  /**
   * Package-private getters exist for HttpRequestPojo's constructor and are not part of the staged
   * interfaces.
   */
  Socket ___get___socket() {
    return socket;
  }

  @Override
  public HttpRequestBuilderMethod method(Method method) {
    if (method == null) {
      throw new NullPointerException();
    }
    this.method = method;
    return this;
  }

  Method ___get___method() {
    return method;
  }

  @Override
  public HttpRequestBuilderPath path(Path path) {
    if (path == null) {
      throw new NullPointerException();
    }
    this.path = path;
    return this;
  }

  Path ___get___path() {
    return path;
  }

  @Override
  public HttpRequestBuilderProtocol protocol(Protocol protocol) {
    if (protocol == null) {
      throw new NullPointerException();
    }
    this.protocol = protocol;
    return this;
  }

  Protocol ___get___protocol() {
    return protocol;
  }
}
