/*
 * Stand-in for the maker's br.com.solmerix.way.cli.AbstractCliModule (not available): a Guice
 * module registering command classes under word paths; several such modules add up in one injector.
 */
package br.com.solmerix.way.cli;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

public abstract class AbstractCliModule extends AbstractModule {

  @Override
  protected final void configure() {
    configureCommands();
  }

  protected abstract void configureCommands();

  protected CommandPath execute(String... words) {
    return new CommandPath(String.join(" ", words));
  }

  public class CommandPath {

    private final String path;

    private CommandPath(String path) {
      this.path = path;
    }

    public void with(Class<? extends Command> type) {
      MapBinder.newMapBinder(binder(), String.class, Command.class).addBinding(path).to(type);
    }

  }

}
