/*
 * Finds iro's folders from the injected rio directories; the mirror and prepare options build
 * their OsDirs on var.
 */
package br.com.solmerix.rio.iro;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

public class IroDirs {

  private final RioDirs rioDirs;

  @Inject
  public IroDirs(RioDirs rioDirs) {
    this.rioDirs = rioDirs;
  }

  /**
   * The iro folder under the user var directory.
   */
  public Directory var() {
    Directory userVar = rioDirs.userVar();
    return userVar.dirAt("iro");
  }

}
