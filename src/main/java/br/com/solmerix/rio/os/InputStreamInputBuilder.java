/*
 * Builder that, once the process exists, pairs the caller's input stream with the process's stdin
 * in an InputStreamInput.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;
import java.io.OutputStream;

class InputStreamInputBuilder implements InputBuilder {

  private final InputStream is;

  public InputStreamInputBuilder(InputStream is) {
    this.is = is;
  }

  @Override
  public Input build(Process process) {
    OutputStream os = process.getOutputStream();

    return InputStreamInput.of(is, os);
  }

}
