/*
 * Customizes the Eclipse install when --objectos is on. It writes eclipse.ini into the install
 * directory from a template evaluated with the stored User settings. It then writes a desktop
 * launcher into the GNOME applications folder with the user's home path filled in.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.User;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.Etcs;
import br.com.solmerix.way.etc.WayEtc;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;

class KdoEclipseInstallObjectos extends AbstractKdoEclipseInstall {

  private final Etcs etcs;

  @Inject
  public KdoEclipseInstallObjectos(KdoDirs dirs, Etcs etcs) {
    super(dirs);
    this.etcs = etcs;
  }

  @Override
  protected boolean shouldExecute(KdoEclipseInstallOptions options) {
    return options.objectos;
  }

  @Override
  protected Messages configureMessages(Messages messages) {
    return super.configureMessages(messages)
        .actionName("objectos")
        .actionDescription("Applying objectos settings.");
  }

  @Override
  protected void execute0(KdoEclipseInstallOptions options) {
    // eclipse.ini is written into eclipseInstall, which the extract step empties, so this step has
    // to run after extract for the file to survive.
    eclipseIni();

    desktopShortcut();
  }

  private void eclipseIni() {
    User user = etcs.read(User.class);

    Directory eclipseInstall = dirs.eclipseInstall();

    // Unlike the launcher, this template is evaluated with the User object itself rather than a
    // named map.
    WayEtc
        .resourcesAt("/kdo/eclipse/install")
        .add("eclipse.ini")
        .evalWith(user)
        .copyTo(eclipseInstall);
  }

  private void desktopShortcut() {
    Directory userHome = dirs.userHome();

    // The launcher gets the home directory as an absolute path string under the name userHome.
    ImmutableMap<String, String> map = ImmutableMap.of("userHome", userHome.getAbsolutePath());

    Directory gnomeApplications = dirs.gnomeApplications();

    WayEtc
        .resourcesAt("/kdo/eclipse/install")
        .add("eclipse-4.3.1.desktop")
        .evalWith(map)
        .copyTo(gnomeApplications);
  }

}
