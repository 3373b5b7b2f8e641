/*
 * Exit value plus captured output text; toString returns only the text, so a result can be printed
 * or concatenated directly.
 */
package br.com.solmerix.rio.os;

public class StringResult extends Result {

  private final String output;

  StringResult(int exitValue, String output) {
    super(exitValue);
    this.output = output;
  }

  public String get() {
    return output;
  }

  @Override
  public String toString() {
    return output;
  }

}
