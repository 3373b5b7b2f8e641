/*
 * One segment of a path spec. accept reads from the Path and either adds an argument to the
 * builder or stops it. Argument parts are shared singletons, while fixed parts are new objects
 * whose text may not be null.
 */
package br.com.solmerix.rio.http;

import java.util.Objects;

interface PathSpecPart {

  static PathSpecPart catchAllArgument() {
    return CatchAllArgumentPathSpecPart.INSTANCE;
  }

  static PathSpecPart fixed(String part) {
    Objects.requireNonNull(part);
    return new FixedPathSpecPart(part);
  }

  static PathSpecPart intArgument() {
    return IntArgumentPathSpecPart.INSTANCE;
  }

  static PathSpecPart stringArgument() {
    return StringArgumentPathSpecPart.INSTANCE;
  }
  
  void accept(ResolvedPathBuilder builder, Path path);

}
