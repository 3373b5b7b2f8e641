/*
 * Builds and runs one mount process, printing its output.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.ProcBuilder;
import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Directory;

/**
 * Mounts a device or file: "mount [options] source target".
 */
public class RioMount {

  private final String source;

  /**
   * Empty by default, so without options() the command is just mount source target.
   */
  private String[] options = {};

  RioMount(String source) {
    this.source = source;
  }

  public RioMount options(String... options) {
    // Each call replaces the previous options rather than adding to them.
    this.options = options;
    return this;
  }

  public void to(Directory target) {
    ProcBuilder mount = Procs.newCommand().add("mount");
    for (String option : options) {
      mount.add(option);
    }
    mount.add(source).add(target.getAbsolutePath()).exec().print();
  }

}
