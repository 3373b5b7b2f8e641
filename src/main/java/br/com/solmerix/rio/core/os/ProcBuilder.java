/*
 * Accumulates the words of one command and runs it, returning its output and any failure as a
 * ProcStdout. A failed start becomes a failed result rather than an exception.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.List;

public class ProcBuilder {

  private final List<String> command = Lists.newArrayList();

  public ProcBuilder add(String cmd) {
    // A call to add with a single argument picks this overload, so the word is used as is and a %
    // in it is not read as a format.
    command.add(cmd);
    return this;
  }

  /**
   * Adds String.format(format, args) as one word.
   */
  public ProcBuilder add(String format, Object... args) {
    return add(String.format(format, args));
  }

  public ProcStdout exec() {
    return execute();
  }

  public ProcStdout execute() {
    try {
      ProcessBuilder builder = new ProcessBuilder(command)
          .redirectError(Redirect.INHERIT);

      // Each execute starts a new process with all words added so far.
      Process process = builder.start();

      return Procs.stdout(process);

    } catch (IOException e) {
      return ProcStdout.failed(e);
    }
  }

}
