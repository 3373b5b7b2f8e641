/*
 * Listener that discards every line. AbstractExecution uses it as the default when no output
 * listener is given.
 */
package br.com.solmerix.rio.os;

enum NoopLineListener implements LineListener {

  INSTANCE;

  @Override
  public void onLine(String line) {}

}
