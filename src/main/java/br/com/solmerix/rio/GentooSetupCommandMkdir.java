/*
 * Creates the extra directories configured on the builder by running each GentooMkdir's toString()
 * as a shell line in a chroot at the mount dir.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Functions;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooSetupCommandMkdir extends AbstractGentooSetupCommand {

  public GentooSetupCommandMkdir(GentooSetup setup) {
    super(setup);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    // toStringFunction keeps the list order; an empty list runs only the two environment lines.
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
