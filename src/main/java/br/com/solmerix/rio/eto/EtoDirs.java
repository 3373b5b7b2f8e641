/*
 * Resolves per-code working directories under the Rio user var directory, so each OS code gets its
 * own subdirectory.
 */
package br.com.solmerix.rio.eto;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

public class EtoDirs {

  private final RioDirs rioDirs;

  @Inject
  public EtoDirs(RioDirs rioDirs) {
    this.rioDirs = rioDirs;
  }

  /**
   * For code "eto" this returns the "eto" subdirectory of userVar.
   */
  public Directory var(String code) {
    Directory userVar = rioDirs.userVar();
    return userVar.dirAt(code);
  }

}
