/*
 * Copies the rio binaries into the target root by handing the mount dir to pojo.rioInstall; no
 * chroot is opened.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

class GentooPrepareCommandRio extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandRio(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    infoAction("rio");

    info("Installing rio binaries.");

    pojo.rioInstall.toDir(mountDir);
  }

}
