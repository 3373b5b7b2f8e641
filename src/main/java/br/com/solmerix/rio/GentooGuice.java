/*
 * Default Gentoo implementation. Each call returns a fresh builder pojo wrapping the given
 * command, so builders never share state between calls. Only prepare also receives the injected
 * InstallCommand.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.InstallCommand;

import com.google.inject.Inject;

class GentooGuice implements Gentoo {

  private final InstallCommand rioInstall;

  /**
   * Guice supplies the InstallCommand when it constructs this class.
   */
  @Inject
  public GentooGuice(InstallCommand rioInstall) {
    this.rioInstall = rioInstall;
  }

  @Override
  public GentooInstallBuilder install(AbstractRioCommand<?> command) {
    return new GentooInstallBuilderPojo(command);
  }

  @Override
  public GentooMirrorBuilder mirror(AbstractRioCommand<?> command) {
    return new GentooMirrorBuilderPojo(command);
  }

  @Override
  public GentooPrepareBuilder prepare(AbstractRioCommand<?> command) {
    return new GentooPrepareBuilderPojo(rioInstall, command);
  }

  @Override
  public GentooUpgradeBuilder upgrade(AbstractRioCommand<?> command) {
    return new GentooUpgradeBuilderPojo(command);
  }

}
