package br.com.solmerix.rio;

import br.com.solmerix.rio.core.main.RioRaw;

/**
 * A command's log lines: "--- command:action ---" headers, as AbstractRioAction.Messages writes
 * them, and plain info lines.
 */
class RioMessages {

  private final String commandName;

  RioMessages(String commandName) {
    this.commandName = commandName;
  }

  void infoAction(String actionName) {
    RioRaw.INSTANCE.info("--- %s:%s ---", commandName, actionName);
  }

  void info() {
    RioRaw.INSTANCE.info("");
  }

  void info(String info) {
    RioRaw.INSTANCE.info(info);
  }

  void info(String format, Object... args) {
    RioRaw.INSTANCE.info(format, args);
  }

}
