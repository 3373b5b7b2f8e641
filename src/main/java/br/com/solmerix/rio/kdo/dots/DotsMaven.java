/*
 * Renders the Maven settings.xml template under /kdo/dots/maven with the JDBC settings read from
 * the etc store, and writes it into the directory that KdoDirs gives for Maven settings.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.rio.Jdbc;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.Etcs;
import br.com.solmerix.way.etc.WayEtc;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;

class DotsMaven extends AbstractDots {

  private final Etcs etcs;

  @Inject
  public DotsMaven(KdoDirs dirs, Etcs etcs) {
    super(dirs);
    this.etcs = etcs;
  }

  @Override
  protected boolean shouldExecute(DotsOptions options) {
    // True only for the --maven flag, or when no flag was given and all() selected every target.
    return options.maven;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super.configureMessages(messages)
      .actionName("maven")
      .actionDescription("Applying objectos settings to your ~/.m2/settings.xml file.");
  }

  @Override
  protected void execute0(DotsOptions options) {
    Jdbc jdbc = etcs.read(Jdbc.class);
    // Templates see the JDBC object under the key "jdbc", which is the same key the Eclipse action
    // uses.
    ImmutableMap<String, Object> map = ImmutableMap.<String, Object>of("jdbc", jdbc);

    Directory m2 = dirs.mavenSettings();

    WayEtc.resourcesAt("/kdo/dots/maven")
      .add("settings.xml")
      .evalWith(map)
      .copyTo(m2);
  }

}
