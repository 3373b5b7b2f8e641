/*
 * Collects shell commands and runs them inside a chroot at the mount directory. exec mounts
 * through ChrootMount, runs all queued commands, and prints the result. The unmount in its finally
 * block runs whether or not the chroot run throws. Commands can be added plain, formatted, in
 * bulk, or conditionally through AddAllIf.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.Chroot;
import br.com.solmerix.rio.core.os.ChrootMount;
import br.com.solmerix.rio.core.os.ChrootUmount;
import br.com.solmerix.way.base.io.Stdout;
import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.util.List;

class GentooChrootBuilder {

  private final Directory mountDir;
  
  /**
   * Kept in insertion order; duplicates are kept.
   */
  private final List<String> commands = Lists.newArrayList();

  public GentooChrootBuilder(Directory mountDir) {
    this.mountDir = mountDir;
  }

  public GentooChrootBuilder add(String command) {
    commands.add(command);
    return this;
  }

  /**
   * For example, add("emerge %s", "vim") queues "emerge vim".
   */
  public GentooChrootBuilder add(String template, Object...args) {
    return add(String.format(template, args));
  }

  public GentooChrootBuilder addAll(List<String> commands) {
    this.commands.addAll(commands);
    return this;
  }

  public AddAllIf addAllIf(List<String> commands) {
    return new AddAllIf(commands);
  }

  public void exec() {
    ChrootMount mount = ChrootMount.at(mountDir)
      .mount();
    // The finally block undoes the mount made above even when the chroot run throws.
    try {
      Chroot chroot = Chroot.at(mountDir)
        .addAll(commands)
        .exec();
      Stdout.print(chroot);
    } finally {
      ChrootUmount umount = mount.umount();
      Stdout.print(umount);
    }
  }

  /**
   * Lets the condition follow the list, as in addAllIf(cmds).isNotNull(x); the list is added only
   * when the check passes, and the builder is returned either way.
   */
  public class AddAllIf {

    private final List<String> _cmds;

    public AddAllIf(List<String> cmds) {
      this._cmds = cmds;
    }

    public GentooChrootBuilder isNotNull(Object val) {
      return isTrue(val != null);
    }

    public GentooChrootBuilder isTrue(boolean val) {
      if (val)
        commands.addAll(_cmds);
      return GentooChrootBuilder.this;
    }

  }

}
