/*
 * Builder that, once the process exists, wraps its stdout in a LineListenerOutput that delivers
 * lines to the given listener.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;

class LineListenerOutputBuilder implements OutputBuilder {

  private final LineListener listener;

  public LineListenerOutputBuilder(LineListener listener) {
    this.listener = listener;
  }

  @Override
  public Output build(Process process) {
    InputStream is = process.getInputStream();

    return LineListenerOutput.of(is, listener);
  }

}
