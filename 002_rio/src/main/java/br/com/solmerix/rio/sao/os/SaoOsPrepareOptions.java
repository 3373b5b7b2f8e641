package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.GentooPrepareOptions;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.sao.SaoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameters;

@Parameters
class SaoOsPrepareOptions extends GentooPrepareOptions {

  public String sshKeyScriptName() {
    return String.format("/etc/local.d/00-%s-ssh-key.start", getCode());
  }

  public String user() {
    return getCode();
  }

  public String userHome() {
    return String.format("/%s", user());
  }

  public OsDirs dirs(SaoDirs saoDirs) {
    Directory var = saoDirs.var();
    return new OsDirs(var);
  }

  @Override
  protected String getCode() {
    return "sao";
  }

}
