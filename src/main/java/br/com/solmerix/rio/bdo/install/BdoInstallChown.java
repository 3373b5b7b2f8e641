/*
 * Sets ownership inside the staging tree: the configuration belongs to root, and the mysql data
 * directory belongs to the mysql user and group.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.rio.core.os.Chown;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

class BdoInstallChown
  extends AbstractBdoInstall {

  @Inject
  public BdoInstallChown(BdoDirs dirs) {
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
      .actionName("chown")
      .actionDescription("Fixing ownerships.");
  }

  @Override
  protected void execute0(BdoInstallOptions options) {
    Directory installVar = options.installVar(dirs);

    // The owners use a user.group form. var and var/lib change only themselves, not their
    // contents, which leaves var/lib/mysql to be handed over recursively to mysql.mysql on its own
    // line.
    Chown.at(installVar)
      .file("etc").to("root.root").recursively()
      .file("var").to("root.root")
      .file("var/lib").to("root.root")
      .file("var/lib/mysql").to("mysql.mysql").recursively()
      .exec();
  }

}
