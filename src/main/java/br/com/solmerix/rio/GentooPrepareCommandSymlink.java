/*
 * Creates the symlinks listed by pojo inside a chroot at the mount dir, running each
 * GentooSymlink's toString() as one shell line after the environment setup.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Functions;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandSymlink extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandSymlink(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    List<String> symlinkList = FluentIterable
      .from(pojo.getSymlinkList())
      .transform(Functions.toStringFunction())
      .toList();

    infoAction("symlink");

    info("Adding symlinks");

    // Sourcing /etc/profile loads the target's environment; the PS1 export only marks the chroot
    // prompt.
    chrootAt(mountDir)
      .add("source /etc/profile")
      .add("export PS1=\"(chroot) $PS1\"")
      .addAll(symlinkList)
      .exec();
  }

}
