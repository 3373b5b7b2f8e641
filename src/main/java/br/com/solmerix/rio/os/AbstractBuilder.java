/*
 * Collects shell statements for a builder subclass and later turns them, with variable
 * substitutions, into an input stream. The SELF type parameter lets the chained addStatement calls
 * return the concrete subclass type.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;
import java.util.Map;

abstract class AbstractBuilder<SELF extends AbstractBuilder<SELF>> {

  private final StatementInputStreamBuilder builder;

  AbstractBuilder() {
    builder = new StatementInputStreamBuilder();
  }

  public SELF addStatement(String statement) {
    builder.addStatement(statement);
    return self();
  }

  /**
   * The arguments are formatted first with String.format, and the result is added as one
   * statement.
   */
  public SELF addStatement(String format, Object... args) {
    return addStatement(String.format(format, args));
  }

  public abstract Object build();

  @Override
  public String toString() {
    return builder.toString();
  }

  abstract SELF self();

  /**
   * Applies the map to the statement builder and then builds the stream from it.
   */
  InputStream inputStream(Map<String, Object> substitutionMap) {
    return builder.setAll(substitutionMap).build();
  }

}
