/*
 * Resolves the sao working directory as the "sao" subdirectory of the user var directory that the
 * injected RioDirs supplies.
 */
package br.com.solmerix.rio.sao;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

public class SaoDirs {
  
  private final RioDirs rioDirs;

  @Inject
  public SaoDirs(RioDirs rioDirs) {
    this.rioDirs = rioDirs;
  }

  /**
   * The sao folder under the user var directory.
   */
  public Directory var() {
    Directory userVar = rioDirs.userVar();
    return userVar.dirAt("sao");
  }
  
}
