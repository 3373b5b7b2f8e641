/*
 * Default output handling. build returns the shared instance; start, join and stop do nothing;
 * toResult keeps only the exit value. Subclasses override these methods to consume stdout.
 */
package br.com.solmerix.rio.os;

class Output implements OutputBuilder {

  public static final Output INSTANCE = new Output();

  @Override
  public Output build(Process process) {
    return INSTANCE;
  }

  public Result toResult(int exitValue) {
    return new Result(exitValue);
  }

  public void join() throws InterruptedException {

  }

  public void start() {

  }

  public void stop() {}

}
