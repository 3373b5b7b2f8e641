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
   * Reads every stdout line until the process closes it, using the platform default charset. Only
   * stdout is captured; the exit code plays no part.
   */
  public static ProcStdout stdout(Process process) {
    InputStream is = process.getInputStream();

    try {
      InputStreamReader reader = new InputStreamReader(is);

      List<String> log = CharStreams.readLines(reader);

      return ProcStdout.success(log);

    } catch (IOException e) {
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
