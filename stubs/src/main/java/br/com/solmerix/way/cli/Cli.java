/*
 * Stand-in for the maker's br.com.solmerix.way.cli.Cli (not available): runs the command that an
 * AbstractCliModule registered for the longest matching prefix of the words.
 */
package br.com.solmerix.way.cli;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

public class Cli {

  private final Map<String, Provider<Command>> commands;

  @Inject
  Cli(Map<String, Provider<Command>> commands) {
    this.commands = commands;
  }

  /**
   * A fresh command instance runs with the words after its path; with no match the registered
   * word paths are printed.
   */
  public void execute(String... args) {
    for (int i = args.length; i > 0; i--) {
      Provider<Command> command = commands.get(String.join(" ", Arrays.copyOf(args, i)));
      if (command != null) {
        command.get().execute(new Args(Arrays.asList(args).subList(i, args.length)));
        return;
      }
    }
    System.err.println("Unknown command: " + String.join(" ", args) + ". Commands:");
    for (String path : new TreeSet<>(commands.keySet())) {
      System.err.println("  " + path);
    }
  }

}
