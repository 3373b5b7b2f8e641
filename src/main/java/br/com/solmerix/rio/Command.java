package br.com.solmerix.rio;

/**
 * A command represents
 * an specific action that rio performs.
 */
public interface Command extends RioComponent {

  /**
   * Executes this command passing the provided arguments
   *
   * @param arguments the command line arguments
   */
  void execute(Arguments arguments);

}
