/*
 * Execution that names /bin/sh as its command and returns the same shared array from every
 * command() call.
 */
package br.com.solmerix.rio.os;

public class ScriptExecution extends AbstractExecution<ScriptExecution> {

  private static final String[] COMMAND = {"/bin/sh"};

  ScriptExecution(ScriptBuilder builder) {
    super(builder);
  }

  @Override
  String[] command() {
    return COMMAND;
  }

  @Override
  ScriptExecution self() {
    return this;
  }

}
