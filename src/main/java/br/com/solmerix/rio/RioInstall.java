package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Directory;

/**
 * Copies the tree of a staging directory onto a target directory, keeping owners and modes.
 */
public class RioInstall {

  private final Directory source;

  RioInstall(Directory source) {
    this.source = source;
  }

  public void to(Directory target) {
    Procs.newCommand()
        .add("cp")
        .add("-a")
        .add(source.getAbsolutePath() + "/.")
        .add(target.getAbsolutePath())
        .exec()
        .print();
  }

}
