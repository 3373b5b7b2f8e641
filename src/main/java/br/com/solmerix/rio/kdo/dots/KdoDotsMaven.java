/*
 * Writes Maven's settings.xml into the .m2 folder of the user's home, from a template evaluated
 * with the stored Jdbc settings under the name jdbc.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.rio.Jdbc;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.Etcs;
import br.com.solmerix.way.etc.WayEtc;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;

class KdoDotsMaven extends AbstractKdoDots {

  private final Etcs etcs;
  
  @Inject
  public KdoDotsMaven(KdoDirs dirs, Etcs etcs) {
    super(dirs);
    this.etcs = etcs;
  }

  @Override
  protected boolean shouldExecute(KdoDotsOptions options) {
    // True for --maven, or when all() enabled every flag because none was given.
    return options.maven;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super.configureMessages(messages)
        .actionName("maven")
        .actionDescription("Applying objectos settings to your ~/.m2/settings.xml file.");
  }

  @Override
  protected void execute0(KdoDotsOptions options) {
    Jdbc jdbc = etcs.read(Jdbc.class);
    
    ImmutableMap<String, Jdbc> map = ImmutableMap.of("jdbc", jdbc);
    
    // mavenSettings is the .m2 directory itself, so the file lands at .m2/settings.xml, as the
    // action description says.
    Directory m2 = dirs.mavenSettings();
    
    WayEtc
        .resourcesAt("/kdo/dots/maven")
        .add("settings.xml")
        .evalWith(map)
        .copyTo(m2);
  }

}
