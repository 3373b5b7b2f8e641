/*
 * Runs the queued emerge actions and then a full world update inside the chroot.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Functions;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandEWorld extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandEWorld(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    // Each GentooEmerge's toString becomes one shell line, run in queue order before the world
    // update.
    List<String> emergeList = FluentIterable
        .from(pojo.getEmergeList())
        .transform(Functions.toStringFunction())
        .toList();

    // With usepkg the world update runs with the extra k option, "-vukDN" instead of "-vuDN".
    String emergeOpts = !pojo.isUsepkg()
        ? "-vuDN"
        : "-vukDN";

    infoAction("eworld");
    info("Emerging world.");

    chrootAt(mountDir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .addAll(emergeList)
        .add("emerge %s world", emergeOpts)
        .exec();
  }

}
