/*
 * Stages the instance's configuration files under the staging directory. Each packaged template
 * under /bdo/install is mapped to a target path that carries the instance name, filled from the
 * options, and then copied into installVar.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.WayEtc;

import com.google.inject.Inject;

class BdoInstallPrepare
  extends AbstractBdoInstall {

  @Inject
  public BdoInstallPrepare(BdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(BdoInstallOptions options) {
    return true;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    // The description has to show the staging path, so it reads the options already held by
    // messages instead of waiting for execute0.
    BdoInstallOptions options = messages.getOptions();
    Directory installVar = options.installVar(dirs);

    return super
      .configureMessages(messages)
      .actionName("prepare")
      .actionDescription("Staging files at %s.", installVar.getAbsolutePath());
  }

  @Override
  protected void execute0(BdoInstallOptions options) {
    String name = options.name;
    Directory installVar = options.installVar(dirs);

    // Each %s is replaced by the instance name. For example, the name "a" turns etc/init.d/mysql
    // into /etc/init.d/mysql-a and etc/mysql/my.cnf into /etc/mysql/my-a.cnf.
    WayEtc.resourcesAt("/bdo/install")
        .map("etc/conf.d/mysql", "/etc/conf.d/mysql-%s", name)
        .map("etc/init.d/mysql", "/etc/init.d/mysql-%s", name)
        .map("etc/mysql/my.cnf", "/etc/mysql/my-%s.cnf", name)

        .evalWith(options)

        .only("etc/conf.d/mysql")
        .only("etc/mysql/my.cnf")

        .copyTo(installVar);
  }

}
