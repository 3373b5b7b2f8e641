/*
 * Immutable rc-update command line whose private constructor leaves add() as the only factory. For
 * example, add("sshd", "default") renders "rc-update add sshd default" through toString().
 */
package br.com.solmerix.rio;

class GentooRcUpdate {

  private final String operation;

  private final String service;

  private final String runlevel;

  private GentooRcUpdate(String operation, String service, String runlevel) {
    this.operation = operation;
    this.service = service;
    this.runlevel = runlevel;
  }

  public static GentooRcUpdate add(String service, String runlevel) {
    return new GentooRcUpdate("add", service, runlevel);
  }

  @Override
  public String toString() {
    // Null arguments are printed as the text null.
    return String.format("rc-update %s %s %s", operation, service, runlevel);
  }

}
