/*
 * Command step that reads the mount directory from the shared builder object, logs its action,
 * then opens one chroot session there to pick the gcc profile.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

class GentooPrepareCommandGccConfig extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandGccConfig(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    // Stays null if mountDirAt was never called on the builder.
    Directory mountDir = pojo.getMountDir();

    infoAction("gcc-config");
    info("Selecting gcc profile.");

    // Selects the first listed gcc profile inside the chroot.
    chrootAt(mountDir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .add("gcc-config 1")
        .exec();
  }

}
