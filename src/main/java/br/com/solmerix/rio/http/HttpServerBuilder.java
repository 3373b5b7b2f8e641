/*
 * Fluent builder that collects routes into one shared list and produces an HttpServer on the
 * chosen port. port returns the Dsl. at(path).root(dir) adds a GET directory route,
 * when(method).execute adds a route for any path, and when(method).at(path).execute adds a
 * fixed-path route. Each of these returns the same Dsl. build opens the channel and turns the
 * collected routes into a registry.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.io.Directory;

import java.io.IOException;
import java.util.Objects;

public class HttpServerBuilder {

  /**
   * The inner classes add to this outer list, so every step reached from one builder registers
   * into the same ordered list.
   */
  private final ImmutableList.Builder<Route> routeList = ImmutableList.builder();

  private int port;

  public HttpServerBuilder() {
    this.port = 80;
  }

  public HttpServerBuilderDsl port(int port) {
    this.port = port;
    return new Dsl();
  }

  private class Dsl implements HttpServerBuilderDsl {

    @Override
    public HttpServer build() {
      try {
        // An IOException from opening the channel is wrapped as unchecked, because build has no
        // throws clause.
        Channel channel = Channel.get(port);
        RouteRegistry routeRegistry = RouteRegistry.of(routeList.build());

        return new HttpServer(channel, routeRegistry);
      } catch (IOException ex) {
        throw new RuntimeException(ex);
      }
    }

    @Override
    public HttpServerBuilderAt at(String path) {
      Objects.requireNonNull(path);
      // Parsed now; root later consumes this Path's cursor while it builds the spec.
      Path thePath = Path.parse(path);
      return new At(this, thePath);
    }

    @Override
    public HttpServerBuilderWhen when(Method method) {
      Objects.requireNonNull(method);
      return new When(this, method);
    }

  }

  private class At implements HttpServerBuilderDsl.HttpServerBuilderAt {

    private final Dsl dsl;

    private final Path path;

    public At(Dsl dsl, Path path) {
      this.dsl = dsl;
      this.path = path;
    }

    @Override
    public HttpServerBuilderDsl root(Directory directory) {
      PathSpec.Builder pathSpec = PathSpec.builder();

      // Each non-empty segment becomes a fixed part, and a catch-all follows. For example,
      // "/static" gives fixed "static" then catch-all, and "/static/css/a.css" yields the argument
      // "css/a.css".
      while (path.hasNextPart()) {
        pathSpec.fixed(path.nextPart());
      }

      pathSpec.catchAllArgument();

      // Directory routes always use GET, whatever method the chain began with.
      routeList.add(new PathSpecRoute(Method.GET,
                                      pathSpec.build(),
                                      new DirectoryRouteExecutor(directory)));

      return dsl;
    }

  }

  private class When implements HttpServerBuilderDsl.HttpServerBuilderWhen {

    private final Dsl dsl;

    private final Method method;

    public When(Dsl dsl, Method method) {
      this.dsl = dsl;
      this.method = method;
    }

    @Override
    public HttpServerBuilderDsl.HttpServerBuilderWhenAt at(String path) {
      return new HttpServerBuilderDsl.HttpServerBuilderWhenAt() {
        @Override
        public HttpServerBuilderDsl execute(RouteExecutor executor) {
          PathSpec.Builder pathSpec = PathSpec.builder();
          // Only fixed parts are added here with no argument part, so the executor receives no
          // captured arguments.
          Path parsedPath = Path.parse(path);
          while (parsedPath.hasNextPart()) {
            pathSpec.fixed(parsedPath.nextPart());
          }

          routeList.add(new PathSpecRoute(method, pathSpec.build(), executor));
          return dsl;
        }
      };
    }

    @Override
    public HttpServerBuilderDsl execute(RouteExecutor executor) {
      Objects.requireNonNull(executor);

      // MethodRoute ignores the path for matching and passes the whole path as its one string
      // argument.
      routeList.add(new MethodRoute(method, executor));
      return dsl;
    }
  }

}
