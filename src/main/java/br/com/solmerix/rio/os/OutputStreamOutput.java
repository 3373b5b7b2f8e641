/*
 * Copies the process's stdout into a caller's stream through a StreamCopy. start, join and stop
 * forward to that copy, and Exec joins it after the process exits.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;
import java.io.OutputStream;

class OutputStreamOutput extends Output {

  private final StreamCopy copy;

  private OutputStreamOutput(StreamCopy copy) {
    this.copy = copy;
  }

  public static Output of(InputStream is, OutputStream os) {
    StreamCopy copy = StreamCopy.copy(is, os);

    return new OutputStreamOutput(copy);
  }

  @Override
  public void start() {
    copy.start();
  }

  @Override
  public void join() throws InterruptedException {
    copy.join();
  }

  @Override
  public void stop() {
    copy.stop();
  }

}
