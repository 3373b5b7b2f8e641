/*
 * Step gated by the objectos flag that copies two bundled classpath resources,
 * configuration/config.ini and icon.png, from the prepare resource folder into the eclipse
 * subfolder of the working directory.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.WayEtc;

import com.google.inject.Inject;

class KdoEclipsePrepareObjectos extends AbstractKdoEclipsePrepare {

  @Inject
  public KdoEclipsePrepareObjectos(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipsePrepareOptions options) {
    return options.objectos;
  }

  @Override
  protected AbstractRioAction<KdoEclipsePrepareOptions>.Messages configureMessages(AbstractRioAction<KdoEclipsePrepareOptions>.Messages messages) {
    return super.configureMessages(messages)
        .actionName("objectos")
        .actionDescription("Applying objectos settings.")
        ;
  }

  @Override
  protected void execute0(KdoEclipsePrepareOptions options) {
    Directory eclipseVar = dirs.eclipseVar();
    // The plugins step works on this same subfolder, so both steps change one unpacked tree.
    Directory targetDir = eclipseVar.dirAt("eclipse");

    WayEtc.resourcesAt("/kdo/eclipse/prepare")
        .add("configuration/config.ini")
        .add("icon.png")
        .copyTo(targetDir);
  }
  
}
