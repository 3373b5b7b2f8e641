/*
 * Registry base for commands. Subclasses implement configure with calls such as
 * execute("name").with(SomeCommand.class), which fill a name-to-class map that get reads.
 */
package br.com.solmerix.rio;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;

public abstract class CommandModule {

  private final Map<String, Class<? extends Command>> executableMap = Maps.newHashMap();

  protected abstract void configure();

  protected ExecuteCommand execute(String command) {
    return new ExecuteCommand(command);
  }

  protected Optional<Class<? extends Command>> get(String name) {
    Class<? extends Command> maybeCommand = executableMap.get(name);
    return Optional.fromNullable(maybeCommand);
  }

  /**
   * Clears before configuring, so repeated init calls give the same mappings; get before any init
   * finds nothing.
   */
  protected CommandModule init() {
    executableMap.clear();
    configure();
    return this;
  }

  protected class ExecuteCommand {

    private final String command;

    public ExecuteCommand(String command) {
      this.command = command;
    }

    /**
     * A repeated name overwrites the class registered earlier.
     */
    public void with(Class<? extends Command> clazz) {
      executableMap.put(command, clazz);
    }

  }

}
