/*
 * Builder that, once the process exists, pairs its stdout with the caller's stream in an
 * OutputStreamOutput.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;
import java.io.OutputStream;

class OutputStreamOutputBuilder implements OutputBuilder {

  private final OutputStream os;

  public OutputStreamOutputBuilder(OutputStream os) {
    this.os = os;
  }

  @Override
  public Output build(Process process) {
    InputStream is = process.getInputStream();

    return OutputStreamOutput.of(is, os);
  }

}
