/*
 * Ordered list of routes that resolves a request by asking each route in turn.
 */
package br.com.solmerix.rio.http;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

class RouteRegistry {

  private final List<Route> routeList;

  private RouteRegistry(List<Route> routeList) {
    this.routeList = routeList;
  }

  public static RouteRegistry of(Route... routes) {
    List<Route> routeList = Arrays.asList(routes);

    return new RouteRegistry(routeList);
  }

  public static RouteRegistry of(List<Route> routeList) {
    return new RouteRegistry(routeList);
  }

  public Resolution resolve(Request request) {
    // Routes are tried in list order and the stream stops at the first present result, so earlier
    // routes win; an empty list gives not-found.
    return routeList.stream()
        .map(route -> route.resolve(request))
        .filter(Optional::isPresent)
        .findFirst()
        .orElse(Optional.empty())
        .orElseGet(() -> Resolution.notFound(request));
  }

}
