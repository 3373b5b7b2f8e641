/*
 * Stand-in for the maker's br.com.solmerix.way.cli.Command (not available): a command that the
 * Cli runs with the words that follow its registered word path.
 */
package br.com.solmerix.way.cli;

public interface Command {

  void execute(Args args);

}
