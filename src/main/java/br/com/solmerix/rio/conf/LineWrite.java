/*
 * Guava Function that renders each Line with one fixed Options, for use with Lists.transform when
 * writing a file.
 */
package br.com.solmerix.rio.conf;

import com.google.common.base.Function;

public final class LineWrite implements Function<Line, String> {

  private final Options o;

  private LineWrite(Options o) {
    this.o = o;
  }

  public static Function<Line, String> get(Options o) {
    return new LineWrite(o);
  }

  @Override
  public String apply(Line input) {
    // Delegates to the line's own write, so each line type decides its format.
    return input.write(o);
  }

}
