/*
 * Renders the Eclipse preference templates under /kdo/dots/eclipse with the JDBC settings read
 * from the etc store, and writes them into the workspace's core runtime settings directory.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.rio.Jdbc;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.Etcs;
import br.com.solmerix.way.etc.WayEtc;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;

class DotsEclipse extends AbstractDots {

  private final Etcs etcs;

  @Inject
  public DotsEclipse(KdoDirs dirs, Etcs etcs) {
    super(dirs);
    this.etcs = etcs;
  }

  @Override
  protected boolean shouldExecute(DotsOptions options) {
    // True only for the --eclipse flag, or when no flag was given and all() selected every target.
    return options.eclipse;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super.configureMessages(messages)
      .actionName("eclipse")
      .actionDescription("Applying objectos settings to your Eclipse workspace.");
  }

  @Override
  protected void execute0(DotsOptions options) {
    Jdbc jdbc = etcs.read(Jdbc.class);
    ImmutableMap<String, Object> map = ImmutableMap.<String, Object>of("jdbc", jdbc);

    Directory dir = dirs.eclipseUserCoreRuntime();

    // Resource names come from the list file and are evaluated with the JDBC object under the key
    // "jdbc". only() then narrows them to org.testng.eclipse.prefs before they are copied to the
    // runtime directory.
    WayEtc.resourcesAt("/kdo/dots/eclipse")
      .addFromListAt("/kdo/dots/eclipse.list")
      .evalWith(map)
      .only("org.testng.eclipse.prefs")
      .copyTo(dir);
  }

}
