/*
 * Runs a builder's statements as the standard input of an external command and returns its exit
 * result. Subclasses supply the command line. Callers may add substitution variables with set and
 * a line listener with redirectOutput before they call execute.
 */
package br.com.solmerix.rio.os;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

abstract class AbstractExecution<SELF extends AbstractExecution<SELF>> {

  private final AbstractBuilder<?> builder;

  private final Map<String, Object> substitutionMap;

  private LineListener lineListener;

  public AbstractExecution(AbstractBuilder<?> builder) {
    this.builder = builder;

    substitutionMap = new HashMap<>();

    // Until redirectOutput is called, output lines go to a listener that ignores them.
    lineListener = NoopLineListener.INSTANCE;
  }

  public Result execute() throws IOException, InterruptedException {
    return new Exec()
        .command(command())
        .redirectInput(builder.inputStream(substitutionMap))
        .redirectOutput(lineListener)
        .execute();
  }

  public SELF redirectOutput(LineListener listener) {
    this.lineListener = listener;
    return self();
  }

  public SELF set(String variable, Object value) {
    substitutionMap.put(variable, value);
    return self();
  }

  abstract String[] command();

  abstract SELF self();

}
