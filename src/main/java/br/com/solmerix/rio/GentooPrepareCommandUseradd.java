/*
 * Adds users inside a chroot at the mount dir. Each GentooUseradd from pojo becomes one shell line
 * through its toString(), and these lines run after the environment setup.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandUseradd extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandUseradd(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    List<String> useraddList = FluentIterable
      .from(pojo.getUseraddList())
      .transform(ToCommand.INSTANCE)
      .toList();

    infoAction("useradd");

    info("Adding users");

    chrootAt(mountDir)
      .add("source /etc/profile")
      .add("export PS1=\"(chroot) $PS1\"")
      .addAll(useraddList)
      .exec();
  }

  /**
   * Singleton Function that calls toString(), typed to GentooUseradd so the FluentIterable yields
   * strings; a null element throws here.
   */
  private enum ToCommand implements Function<GentooUseradd, String> {
    INSTANCE;

    @Override
    public String apply(GentooUseradd input) {
      return input.toString();
    }
  }

}
