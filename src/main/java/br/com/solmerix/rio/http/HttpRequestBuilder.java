/*
 * Staged builder interfaces that force socket, method, path and protocol to be given in that
 * order. Each stage exposes only the next setter, and build is reachable only after protocol.
 */
package br.com.solmerix.rio.http;

interface HttpRequestBuilder {

  HttpRequestBuilderSocket socket(Socket socket);
  
  static interface HttpRequestBuilderSocket {
    HttpRequestBuilderMethod method(Method method);
  }
  
  static interface HttpRequestBuilderMethod {
    HttpRequestBuilderPath path(Path path);
  }
  
  static interface HttpRequestBuilderPath {
    HttpRequestBuilderProtocol protocol(Protocol protocol);
  }
  
  static interface HttpRequestBuilderProtocol {
    HttpRequest build();
  }

}
