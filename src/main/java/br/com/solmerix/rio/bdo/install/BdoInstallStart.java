/*
 * Registers the instance's init script in the default runlevel with rc-update and then starts it.
 * The step is skipped when prepareOnly is set.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.rio.core.os.Procs;

import com.google.inject.Inject;

class BdoInstallStart
  extends AbstractBdoInstall {

  @Inject
  public BdoInstallStart(BdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(BdoInstallOptions options) {
    return !options.prepareOnly;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super
      .configureMessages(messages)
      .actionName("start")
      .actionDescription("Starting...");
  }

  @Override
  protected void execute0(BdoInstallOptions options) {
    String name = options.getScriptName();

    // Registration comes before the start, so the service is also set to come up in the default
    // runlevel, not only now.
    Procs.newCommand()
      .add("rc-update")
      .add("add")
      .add(name)
      .add("default")
      .exec();

    // The same script-name path that the chmod step made executable in staging, now under
    // /etc/init.d after the move.
    Procs.newCommand()
      .add("/etc/init.d/" + name)
      .add("start")
      .exec();
  }

}
