/*
 * Feeds a given stream into the process's stdin through a StreamCopy. start, join and stop forward
 * to that copy, and Exec calls them around its wait for the process.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;
import java.io.OutputStream;

class InputStreamInput extends Input {

  private final StreamCopy copy;

  private InputStreamInput(StreamCopy copy) {
    this.copy = copy;
  }

  public static Input of(InputStream is, OutputStream os) {
    StreamCopy copy = StreamCopy.copy(is, os);

    return new InputStreamInput(copy);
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
