/*
 * Compiles and installs kernel driver modules for every GentooRealtek in pojo's list, inside a
 * chroot at the mount dir.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.FluentIterable;

import java.util.List;

class GentooPrepareCommandRealtek extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandRealtek(GentooPrepare prepare) {
    super(prepare);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    // Each item expands to several shell lines, and transformAndConcat flattens them in order, so
    // one item's steps stay together and items run in list order.
    List<String> commandList = FluentIterable
      .from(pojo.getRealtekList())
      .transformAndConcat(ToCommandList.INSTANCE)
      .toList();

    infoAction("realtek");

    info("Emerging realtek ethernet card drivers");

    chrootAt(mountDir)
      .add("source /etc/profile")
      .add("export PS1=\"(chroot) $PS1\"")
      .addAll(commandList)
      .exec();
  }

}
