package br.com.solmerix.rio.iro;

import br.com.solmerix.rio.GentooPrepareOptions;
import br.com.solmerix.rio.OsDirs;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

@Parameters
class IroEtoPrepareOptions extends GentooPrepareOptions {

  @Parameter(names = "--initramfs")
  boolean initramfs = false;

  public String sshKeyScriptName() {
    return "/etc/local.d/00-eto-ssh-key.start";
  }

  public String user() {
    return "eto";
  }

  public String userHome() {
    return String.format("/%s", user());
  }

  public OsDirs dirs(IroDirs iroDirs) {
    return new OsDirs(iroDirs.var());
  }

  @Override
  protected String getCode() {
    return "iro";
  }

}
