/*
 * Creates the queued extra directories inside the chroot, turning each GentooMkdir into a shell
 * line through its toString.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Functions;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandMkdir extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandMkdir(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    // Queue order is kept, so a parent directory queued earlier is created before a child queued
    // later.
    List<String> mkdirList = FluentIterable
        .from(pojo.getMkdirList())
        .transform(Functions.toStringFunction())
        .toList();

    infoAction("mkdir");
    info("Creating extra directories.");

    chrootAt(mountDir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .addAll(mkdirList)
        .exec();
  }

}
