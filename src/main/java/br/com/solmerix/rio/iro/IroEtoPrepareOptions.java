/*
 * Options for iro eto prepare: the Gentoo prepare options plus an --initramfs step flag, with
 * directories under iro's var folder and the code "iro".
 */
package br.com.solmerix.rio.iro;

import br.com.solmerix.rio.GentooPrepareOptions;
import br.com.solmerix.rio.OsDirs;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class IroEtoPrepareOptions extends GentooPrepareOptions {

  @Parameter(names = "--initramfs")
  boolean initramfs = false;

  /**
   * The image boots as an eto machine.
   */
  @Override
  public String user() {
    return "eto";
  }

  public OsDirs dirs(IroDirs iroDirs) {
    return new OsDirs(iroDirs.var());
  }

  @Override
  protected String getCode() {
    return "iro";
  }

}
