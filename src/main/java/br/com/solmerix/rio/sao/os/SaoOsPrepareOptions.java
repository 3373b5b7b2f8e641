/*
 * Options for preparing the sao operating system: the Gentoo prepare options with the code "sao"
 * and os directories under sao's var folder.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.GentooPrepareOptions;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.sao.SaoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameters;

@Parameters
class SaoOsPrepareOptions extends GentooPrepareOptions {

  public OsDirs dirs(SaoDirs saoDirs) {
    Directory var = saoDirs.var();
    return new OsDirs(var);
  }

  @Override
  protected String getCode() {
    return "sao";
  }

}
