/*
 * Drives a long-lived shell process by writing commands to its stdin and waiting for each one to
 * finish. After each command it writes an echo of a random UUID marker. A reader thread copies
 * stdout lines to System.out and lineList, and when it sees the marker it sets markerRead and
 * wakes the waiting writer. The running flag, guarded by this object's monitor, lets only one
 * command be in flight at a time. ended is set when stdout closes, so waiters do not block
 * forever. start must be called before execute, otherwise execute waits indefinitely.
 */
package br.com.solmerix.rio.os;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

class ChrootProcess {

  /**
   * Reader thread. It copies each stdout line to System.out and lineList, except the marker at the
   * end of a line, which wakes the thread waiting in execute0.
   */
  private class Output implements Runnable {

    private final BufferedReader reader;

    public Output(BufferedReader reader) {
      this.reader = reader;
    }

    @Override
    public void run() {
      try {
        String line = null;

        // The loop ends at end of stream. An IOException also ends it and goes straight to the
        // finally block.
        while ((line = reader.readLine()) != null) {
          if (line.endsWith(marker)) {
            // Output without a trailing newline comes on the marker's line, before it.
            String rest = line.substring(0, line.length() - marker.length());
            if (!rest.isEmpty()) {
              System.out.println(rest);
              lineList.add(rest);
            }
            // Uses the outer instance's monitor, because that is the one execute0 waits on.
            synchronized (ChrootProcess.this) {
              markerRead = true;
              ChrootProcess.this.notifyAll();
            }
          } else {
            System.out.println(line);
            lineList.add(line);
          }
        }
      } catch (IOException e) {

      } finally {
        // The shell is gone: wakes the command waiting for a marker that will not come.
        synchronized (ChrootProcess.this) {
          ended = true;
          ChrootProcess.this.notifyAll();
        }
      }
    }

  }

  /**
   * Used both to end each written command and to join the captured lines in readOutput.
   */
  private static final String newLine = System.lineSeparator();

  /**
   * Random for each instance, so ordinary command output is unlikely to end with it.
   */
  private final String marker = UUID.randomUUID().toString();

  private final Process process;

  private final BufferedWriter writer;

  private final Thread outputThread;

  /**
   * Holds every stdout line except the marker text, for all commands run so far, because nothing
   * clears it.
   */
  private final List<String> lineList = new ArrayList<>();

  /**
   * Set by the reader when the marker arrives and reset by execute0 once it has seen it, so each
   * command uses up exactly one marker.
   */
  private volatile boolean markerRead;

  /**
   * True from the moment a command is written until its marker is seen; guarded by the monitor in
   * execute0.
   */
  private volatile boolean running;

  private volatile boolean ended;

  public ChrootProcess(Process process) {
    this.process = process;

    OutputStream out = process.getOutputStream();
    OutputStreamWriter writer = new OutputStreamWriter(out);

    this.writer = new BufferedWriter(writer);

    InputStream in = process.getInputStream();
    InputStreamReader inReader = new InputStreamReader(in);
    BufferedReader reader = new BufferedReader(inReader);

    Output output = new Output(reader);

    outputThread = new Thread(output);
  }

  /**
   * An IOException from the write is printed and not rethrown. An interrupt while waiting stops
   * the whole shell process.
   */
  public void execute(String command) {
    try {
      execute0(command);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      stop();
    }
  }

  /**
   * Joins all captured lines with the platform separator: lines "a" and "b" give "a", the
   * separator, then "b". An empty list gives an empty string.
   */
  public String readOutput() {
    return lineList.stream()
        .collect(Collectors.joining(newLine));
  }

  public void start() {
    outputThread.start();
  }

  /**
   * Destroying the process ends its stdout, so the reader's readLine returns null or throws, and
   * its finally block sets ended.
   */
  public void stop() {
    outputThread.interrupt();

    process.destroy();
  }

  private void execute0(String command) throws IOException, InterruptedException {
    synchronized (this) {
      // Waits for any earlier command to see its marker; the notifyAll in the finally block below
      // wakes this wait.
      while (running) {
        try {
          wait();
        } catch (InterruptedException e) {
          // Restores the interrupt flag, which was cleared when the exception was thrown, before
          // rethrowing.
          Thread.currentThread().interrupt();

          throw e;
        }
      }

      running = true;
    }

    try {
      writeStatement(command);

      // The echo runs only after the command returns, so the marker line marks the end of that
      // command's output.
      writeStatement("echo " + marker);

      synchronized (this) {
        // Also stops when the shell has ended, for example when the command was exit; markerRead
        // then stays false.
        while (!markerRead && !ended) {
          try {
            wait();
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();

            throw e;
          }
        }

        // Resets the flag for the next command. If the loop left through ended, it was already
        // false.
        markerRead = false;
      }
    } finally {
      // Also after a failed write, so the next command does not wait for ever.
      synchronized (this) {
        running = false;
        notifyAll();
      }
    }
  }

  /**
   * Flushes each time, because the shell sees nothing until the buffered writer passes the text to
   * the process.
   */
  private void writeStatement(String command) throws IOException {
    writer.write(command);
    writer.write(newLine);
    writer.flush();
  }

}
