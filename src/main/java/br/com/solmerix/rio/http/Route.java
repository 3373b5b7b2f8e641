/*
 * A single route: returns a resolution when it handles the request, otherwise empty.
 */
package br.com.solmerix.rio.http;

import java.util.Optional;

interface Route {

  Optional<Resolution> resolve(Request request);

}
