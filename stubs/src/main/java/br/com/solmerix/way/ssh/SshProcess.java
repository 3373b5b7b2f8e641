/*
 * Part of the stand-in for the maker's br.com.solmerix.way.ssh (not available): runs the OpenSSH
 * client programs (ssh, scp). With the system property way.ssh.config set, they read that client
 * configuration (-F), e.g. the one stubs/sshd-standin writes for its loopback server.
 */
package br.com.solmerix.way.ssh;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

final class SshProcess {

  private SshProcess() {}

  static List<String> command(String program) {
    List<String> command = new ArrayList<>(List.of(program, "-o", "BatchMode=yes"));
    String config = System.getProperty("way.ssh.config");
    if (config != null) {
      command.add("-F");
      command.add(config);
    }
    return command;
  }

  /**
   * Runs the command with stdout shown, stdin fed from the stream (none when null); a failure to
   * run or a non-zero exit, with what the program wrote to stderr, is returned as an exception.
   */
  static List<Exception> run(List<String> command, InputStream stdin) {
    List<Exception> exceptions = new ArrayList<>();
    try {
      Process process = new ProcessBuilder(command)
          .redirectOutput(ProcessBuilder.Redirect.INHERIT)
          .start();
      CompletableFuture<String> stderr = CompletableFuture.supplyAsync(() -> read(process));
      try (OutputStream os = process.getOutputStream()) {
        if (stdin != null) {
          stdin.transferTo(os);
        }
      } catch (IOException e) {
        exceptions.add(e);
      }
      int status = process.waitFor();
      if (status != 0) {
        exceptions.add(new IOException(String.format("%s: exit status %d: %s",
            String.join(" ", command), status, stderr.join().trim())));
      }
    } catch (IOException e) {
      exceptions.add(e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      exceptions.add(e);
    }
    return exceptions;
  }

  private static String read(Process process) {
    try {
      return new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return e.toString();
    }
  }

}
