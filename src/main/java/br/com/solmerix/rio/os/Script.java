/*
 * Holds a ScriptBuilder and creates a new ScriptExecution from it on each execution() call.
 */
package br.com.solmerix.rio.os;

public class Script {

  private final ScriptBuilder builder;

  Script(ScriptBuilder builder) {
    this.builder = builder;
  }

  public ScriptExecution execution() {
    return new ScriptExecution(builder);
  }

}
