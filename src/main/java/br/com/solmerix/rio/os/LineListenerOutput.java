/*
 * Reads the process's stdout on a worker thread and passes each line to a LineListener. Exec
 * starts the worker, joins it after the process exits so that every line is delivered, and
 * interrupts it on stop.
 */
package br.com.solmerix.rio.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class LineListenerOutput extends Output {

  private static class Task implements Runnable {

    private final BufferedReader reader;

    private final LineListener listener;

    public Task(BufferedReader reader, LineListener listener) {
      this.reader = reader;
      this.listener = listener;
    }

    @Override
    public void run() {
      try {
        String line = null;

        // The loop ends at end of stream. An IOException also ends it; lines read before the error
        // have already been delivered.
        while ((line = reader.readLine()) != null) {
          listener.onLine(line);
        }
      } catch (IOException e) {

      }
    }

  }

  private final Thread worker;

  private LineListenerOutput(Thread worker) {
    this.worker = worker;
  }

  /**
   * The thread is only created here; start runs it.
   */
  public static Output of(InputStream is, LineListener listener) {
    InputStreamReader r = new InputStreamReader(is);
    BufferedReader reader = new BufferedReader(r);

    Task task = new Task(reader, listener);

    Thread worker = new Thread(task);

    return new LineListenerOutput(worker);
  }

  @Override
  public void join() throws InterruptedException {
    worker.join();
  }

  @Override
  public void start() {
    worker.start();
  }

  @Override
  public void stop() {
    worker.interrupt();
  }

}
