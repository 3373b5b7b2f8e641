/*
 * Turns the request line read from a socket into a request, which a route registry then resolves;
 * subclasses decide how methods match and how paths resolve.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.way.testable.Testable;

public abstract class Request implements Testable {

  Request() {
  }

  static Request parse(Socket socket) {
    try {
      SocketReader reader = socket.openReader();

      // Method, path string and protocol are read from one reader in that order; any 400 error
      // returns the shared bad-request object instead.
      return HttpRequest.builder()
          .socket(socket)
          .method(Method.read(reader))
          .path(Path.parse(reader.readString()))
          .protocol(Protocol.read(reader))
          .build();
    }

    catch (Code400BadRequestException e) {
      return BadRequest.instance();
    }
  }

  final Resolution resolve(RouteRegistry registry) {
    return registry.resolve(this);
  }

  abstract boolean matches(Method method);

  abstract ResolvedPath resolvePath(PathSpec spec);

}
