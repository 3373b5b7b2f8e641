/*
 * Base for one prepare step: takes the wrapped command and the builder state from a GentooPrepare,
 * and subclasses implement execute().
 */
package br.com.solmerix.rio;

abstract class AbstractGentooPrepareCommand extends AbstractGentoo {
  
  final GentooPrepareBuilderPojo pojo;
  
  public AbstractGentooPrepareCommand(GentooPrepare prepare) {
    super(prepare.command);
    this.pojo = prepare.pojo;
  }

  abstract void execute();

}
