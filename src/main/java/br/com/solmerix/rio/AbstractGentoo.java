/*
 * Base for the Gentoo steps. It wraps a concrete command and forwards the shared helper methods to
 * it through delegate(). It also creates chroot builders for a mount directory and runs setup or
 * prepare step objects.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

abstract class AbstractGentoo extends ForwardingRioCommand {

  final AbstractRioCommand<?> command;

  public AbstractGentoo(AbstractRioCommand<?> command) {
    this.command = command;
  }
  
  GentooChrootBuilder chrootAt(Directory mountDir) {
    return new GentooChrootBuilder(mountDir);
  }

  void execute(AbstractGentooSetupCommand command) {
    command.execute();
  }

  void execute(AbstractGentooPrepareCommand command) {
    command.execute();
  }

  @Override
  protected final AbstractRioCommand<?> delegate() {
    return command;
  }

}
