/*
 * Step gated by the plugins flag that runs P2Director against the eclipse subfolder of the working
 * directory. It installs one feature group, pinned to an exact version id, from a remote update
 * repository.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

class KdoEclipsePreparePlugins extends AbstractKdoEclipsePrepare {

  @Inject
  public KdoEclipsePreparePlugins(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipsePrepareOptions options) {
    return options.plugins;
  }

  @Override
  protected AbstractRioAction<KdoEclipsePrepareOptions>.Messages configureMessages(AbstractRioAction<KdoEclipsePrepareOptions>.Messages messages) {
    return super.configureMessages(messages)
        .actionName("plugins")
        .actionDescription("Installing aditional plugins.")
        ;
  }

  @Override
  protected void execute0(KdoEclipsePrepareOptions options) {
    Directory eclipseVar = dirs.eclipseVar();
    Directory targetDir = eclipseVar.dirAt("eclipse");

    P2Director.at(targetDir)
        .repository("https://beust.com/eclipse")
        .installIU("org.testng.eclipse.feature.group/6.8.6.20130914_0724")
        .execute();
  }
  
}
