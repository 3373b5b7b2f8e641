/*
 * Options for preparing the eto operating system: the Gentoo prepare options plus a --bdo flag,
 * with the code fixed to "eto".
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.GentooPrepareOptions;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.eto.EtoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class EtoOsPrepareOptions extends GentooPrepareOptions {

  @Parameter(names = "--bdo")
  boolean bdo = false;

  /**
   * The os directories are rooted at the var folder that EtoDirs gives for this code.
   */
  public OsDirs dirs(EtoDirs etoDirs) {
    Directory var = etoDirs.var(getCode());
    return new OsDirs(var);
  }

  @Override
  protected String getCode() {
    return "eto";
  }

}
