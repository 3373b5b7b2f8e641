/*
 * Fluent wrapper over ProcessBuilder. command() sets the argument list and returns a Dsl view
 * whose methods choose how standard input and output are handled; execute then starts the process.
 * Input and output each come from a builder that, given the started process, returns an object
 * with start, join and stop. By default both do nothing. execute starts both, waits for the
 * process, joins output and then input, and always stops them. readOutput swaps in a
 * string-capturing output builder, and its result is cast to StringResult.
 */
package br.com.solmerix.rio.os;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Objects;

public class Exec {

  private final ProcessBuilder builder;
  private final Dsl dsl;

  /**
   * Replaced by redirectInput. The default Input.INSTANCE writes nothing to the process's stdin.
   */
  private InputBuilder inputBuilder;
  private OutputBuilder outputBuilder;

  public Exec() {
    builder = new ProcessBuilder();
    dsl = new Dsl();

    inputBuilder = Input.INSTANCE;
    outputBuilder = Output.INSTANCE;
  }

  public ExecDsl command(String... command) {
    for (String part : command) {
      // Checked up front, so a null part fails here with NullPointerException instead of when the
      // process starts.
      Objects.requireNonNull(part);
    }

    builder.command(Arrays.asList(command));

    return dsl;
  }

  private Result execute() throws IOException, InterruptedException {
    Process process = builder.start();

    Input input = inputBuilder.build(process);

    Output output = outputBuilder.build(process);

    try {
      input.start();

      output.start();

      // Output is joined after waitFor, so all of the process's output has been handled before the
      // result is built.
      int exitValue = process.waitFor();

      output.join();

      input.join();

      return output.toResult(exitValue);
    } finally {
      // Runs even when start, waitFor or join throws, for example on an interrupt.
      input.stop();

      output.stop();
    }
  }

  private StringResult executeString() throws IOException, InterruptedException {
    // Relies on the output builder set by readOutput producing a StringResult.
    return (StringResult) execute();
  }

  private ExecDsl.ExecDslReadOutput readOutput() {
    outputBuilder = StringOutputBuilder.INSTANCE;
    return new ExecDsl.ExecDslReadOutput() {
      @Override
      public StringResult execute() throws IOException, InterruptedException {
        return executeString();
      }
    };
  }

  private ExecDsl.ExecDslRedirectInput redirectInput(InputStream is) {
    Objects.requireNonNull(is);

    inputBuilder = new InputStreamInputBuilder(is);

    return dsl;
  }

  private ExecDsl.ExecDslRedirectOutput redirectOutput(LineListener listener) {
    Objects.requireNonNull(listener);

    outputBuilder = new LineListenerOutputBuilder(listener);

    return dsl;
  }

  private ExecDsl.ExecDslRedirectOutput redirectOutput(OutputStream os) {
    Objects.requireNonNull(os);

    outputBuilder = new OutputStreamOutputBuilder(os);

    return dsl;
  }

  private class Dsl implements
      ExecDsl,
      ExecDsl.ExecDslRedirectInput,
      ExecDsl.ExecDslRedirectOutput {

    @Override
    public Result execute() throws IOException, InterruptedException {
      return exec().execute();
    }

    @Override
    public ExecDslReadOutput readOutput() {
      return exec().readOutput();
    }

    @Override
    public ExecDslRedirectInput redirectInput(InputStream is) {
      return exec().redirectInput(is);
    }

    @Override
    public ExecDslRedirectOutput redirectOutput(OutputStream os) {
      return exec().redirectOutput(os);
    }

    @Override
    public ExecDslRedirectOutput redirectOutput(LineListener listener) {
      return exec().redirectOutput(listener);
    }

    private Exec exec() {
      return Exec.this;
    }

  }

}
