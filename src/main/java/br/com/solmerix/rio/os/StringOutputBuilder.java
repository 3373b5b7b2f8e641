/*
 * Singleton that wraps a process's standard output, not its error stream, in a StringOutput
 * decoded with the platform default charset.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;
import java.nio.charset.Charset;

enum StringOutputBuilder implements OutputBuilder {

  INSTANCE;

  @Override
  public StringOutput build(Process process) {
    InputStream source = process.getInputStream();
    return StringOutput.of(Charset.defaultCharset(), source);
  }

}
