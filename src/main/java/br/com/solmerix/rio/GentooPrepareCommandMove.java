/*
 * Runs the queued move actions inside the chroot, one shell line per GentooMove taken from its
 * toString, in the order they were queued.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Functions;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandMove extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandMove(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    List<String> moveList = FluentIterable
        .from(pojo.getMoveList())
        .transform(Functions.toStringFunction())
        .toList();

    infoAction("move");
    info("Move directories.");

    chrootAt(mountDir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .addAll(moveList)
        .exec();
  }

}
