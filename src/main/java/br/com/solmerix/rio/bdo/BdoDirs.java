/*
 * Places bdo's working folder at "bdo" below RioDirs' user var folder, resolved once when
 * constructed.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

public class BdoDirs {

  private final Directory bdoVar;

  @Inject
  public BdoDirs(RioDirs dirs) {
    Directory userVar = dirs.userVar();
    bdoVar = userVar.dirAt("bdo");
  }

  public Directory bdoVar() {
    return bdoVar;
  }

}
