/*
 * Path spec part that takes the next path segment as it is and adds it to the builder as a string
 * argument.
 */
package br.com.solmerix.rio.http;

enum StringArgumentPathSpecPart implements PathSpecPart {

  INSTANCE;

  @Override
  public void accept(
      ResolvedPathBuilder builder,
      Path path) {

    String value = path.nextPart();

    Argument argument = Argument.stringArg(value);

    builder.add(argument);
  }

  @Override
  public String toString() {
    return "[string]";
  }

}
