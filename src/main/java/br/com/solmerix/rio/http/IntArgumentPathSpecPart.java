/*
 * Consumes the next path part as an int argument. A part that is not a decimal int, such as "abc"
 * or one beyond int range, stops resolution.
 */
package br.com.solmerix.rio.http;

enum IntArgumentPathSpecPart implements PathSpecPart {
  INSTANCE;

  @Override
  public void accept(ResolvedPathBuilder builder, Path path) {
    try {
      int intValue = path.nextPartAsInt();

      Argument argument = Argument.intArg(intValue);
      builder.add(argument);
    } catch (NumberFormatException e) {
      builder.stop();
    }
  }

  @Override
  public String toString() {
    return "[int]";
  }

}
