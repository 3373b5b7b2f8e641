package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

/**
 * Outcome of creating a tar archive.
 */
public class Tar extends ProcResult {

  Tar(ProcStdout std) {
    super(std);
  }

  /**
   * Archives names relative to dir, as "tar -C dir" does.
   */
  public static TarAt changeTo(Directory dir) {
    return new TarAtPojo(dir);
  }

}
