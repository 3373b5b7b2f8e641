package br.com.solmerix.rio.core.os;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

/**
 * Accumulates argument words. They run directly as a process, with no shell, so words need no
 * quoting.
 */
public class ProcBuilder {

  private final List<String> command = Lists.newArrayList();

  public ProcBuilder add(String cmd) {
    command.add(cmd);
    return this;
  }

  public ProcStdout exec() {
    return execute();
  }

  public ProcStdout execute() {
    try {
      ProcessBuilder builder = new ProcessBuilder(command);

      Process process = builder.start();

      return Procs.stdout(process);

    } catch (IOException e) {
      // A start failure becomes a failed result rather than an exception.
      return ProcStdout.failed(e);
    }
  }

}
