/*
 * Sets file modes inside the staging directory, not on the live filesystem.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.rio.core.os.Chmod;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

class BdoInstallChmod
  extends AbstractBdoInstall {

  @Inject
  public BdoInstallChmod(BdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(BdoInstallOptions options) {
    return true;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super
      .configureMessages(messages)
      .actionName("chmod")
      .actionDescription("Fixing modes.");
  }

  @Override
  protected void execute0(BdoInstallOptions options) {
    // The paths below are relative to installVar, so "etc/init.d/x" means the staged copy of the
    // init script.
    Directory installVar = options.installVar(dirs);
    String scriptName = options.getScriptName();

    // The script name comes from the options, so each instance gets its own init script. 755 lets
    // anyone read and run that script, while 770 restricts the data directory to its owner and
    // group.
    Chmod.at(installVar)
      .file("etc/init.d/" + scriptName).to(755)
      .file("var/lib/mysql").to(770)
      .exec();
  }

}
