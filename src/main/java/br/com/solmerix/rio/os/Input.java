/*
 * Default input handling that is its own builder. build returns this, and start, join and stop do
 * nothing, so nothing is written to the process's stdin.
 */
package br.com.solmerix.rio.os;

class Input implements InputBuilder {

  public static final Input INSTANCE = new Input();

  @Override
  public Input build(Process process) {
    return this;
  }

  public void join() throws InterruptedException {}

  public void start() {}

  public void stop() {}

}
