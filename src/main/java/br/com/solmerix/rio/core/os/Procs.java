package br.com.solmerix.rio.core.os;

import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class Procs {

  private Procs() {}

  public static ProcBuilder newCommand() {
    return new ProcBuilder();
  }

  /**
   * Reads every stdout line until the process closes it, using the platform default charset, then
   * waits for its end. Only stdout is captured; a non-zero exit status is the exception.
   */
  public static ProcStdout stdout(Process process) {
    InputStream is = process.getInputStream();
    String command = process.info().command().orElse("process " + process.pid());

    try {
      InputStreamReader reader = new InputStreamReader(is);

      List<String> log = CharStreams.readLines(reader);

      int status = process.waitFor();
      if (status != 0) {
        return ProcStdout.failed(log, new IOException(command + ": exit status " + status));
      }

      return ProcStdout.success(log);

    } catch (IOException e) {
      return ProcStdout.failed(e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return ProcStdout.failed(e);
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        return ProcStdout.failed(e);
      }
    }
  }
}
