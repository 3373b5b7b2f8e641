/*
 * Base for one setup step: copies the command and builder from a GentooSetup through its getters,
 * and subclasses implement execute().
 */
package br.com.solmerix.rio;

abstract class AbstractGentooSetupCommand extends AbstractGentoo {
  
  final GentooSetupBuilder pojo;
  
  public AbstractGentooSetupCommand(GentooSetup setup) {
    super(setup.getCommand());
    this.pojo = setup.getBuilderPojo();
  }

  abstract void execute();

}
