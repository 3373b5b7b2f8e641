/*
 * Captures the rest of the path from the current position as one string argument, e.g. "a/b" from
 * "/files/a/b" after "files".
 */
package br.com.solmerix.rio.http;

enum CatchAllArgumentPathSpecPart implements PathSpecPart {
  INSTANCE;

  @Override
  public void accept(ResolvedPathBuilder builder, Path path) {
    String value = path.toString();
    
    Argument argument = Argument.stringArg(value);
    builder.add(argument);
  }

}
