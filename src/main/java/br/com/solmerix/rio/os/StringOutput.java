/*
 * Captures a process stream in memory by copying it on a background thread into a byte array.
 * toResult decodes those bytes with the given charset. Call start() to begin copying and join()
 * before toResult, or the string may hold only part of the output.
 */
package br.com.solmerix.rio.os;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

class StringOutput extends Output {

  private final Charset charset;

  private final ByteArrayOutputStream target;

  private final StreamCopy copy;

  private StringOutput(Charset charset, ByteArrayOutputStream target, StreamCopy copy) {
    this.charset = charset;
    this.target = target;
    this.copy = copy;
  }

  public static StringOutput of(Charset charset, InputStream source) {
    Objects.requireNonNull(charset);
    Objects.requireNonNull(source);

    ByteArrayOutputStream target = new ByteArrayOutputStream();
    StreamCopy copy = StreamCopy.copy(source, target);

    return new StringOutput(charset, target, copy);
  }

  @Override
  public StringResult toResult(int exitValue) {
    // Decodes a snapshot of whatever has been copied up to this moment.
    byte[] bytes = target.toByteArray();
    String output = new String(bytes, charset);

    return new StringResult(exitValue, output);
  }

  @Override
  public void join() throws InterruptedException {
    copy.join();
  }

  @Override
  public void start() {
    copy.start();
  }

  @Override
  public void stop() {
    copy.stop();
  }

}
