/*
 * Exposes the command that a setup runs with and its builder-supplied settings.
 */
package br.com.solmerix.rio;

interface GentooSetup {

  public abstract AbstractRioCommand<?> getCommand();

  public abstract GentooSetupBuilder getBuilderPojo();

}
