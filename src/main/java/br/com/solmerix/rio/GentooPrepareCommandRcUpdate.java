/*
 * Applies the queued rc-update entries inside the chroot, one shell line per entry from its
 * toString, in the order they were added.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandRcUpdate extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandRcUpdate(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    List<String> rcUpdateList = FluentIterable
        .from(pojo.getRcUpdateList())
        .transform(ToCommand.INSTANCE)
        .toList();

    infoAction("rcupdate");
    info("Configuring rc init services.");

    chrootAt(mountDir)
        .add("source /etc/profile")
        .add("export PS1=\"(chroot) $PS1\"")
        .addAll(rcUpdateList)
        .exec();
  }

  /**
   * A single-value enum gives one shared, stateless function instance; it converts each entry by
   * calling toString.
   */
  private static enum ToCommand implements Function<GentooRcUpdate, String> {

    INSTANCE;

    @Override
    public String apply(GentooRcUpdate input) {
      return input.toString();
    }

  }

}
