/*
 * Inside a chroot at the mount dir, removes packages that are no longer needed, then rebuilds
 * packages left with broken library links.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

class GentooPrepareCommandRevdep extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandRevdep(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    infoAction("revdep-rebuild");

    info("Running revdep-rebuild.");

    // depclean runs first so that revdep-rebuild can repair whatever the removal broke.
    chrootAt(mountDir)
      .add("source /etc/profile")
      .add("export PS1=\"(chroot) $PS1\"")
      .add("emerge --depclean")
      .add("revdep-rebuild")
      .exec();
  }

}
