/*
 * Resolves, once at construction, the fixed directories the kdo commands use: folders under the
 * user's home for the kdo tree, its Eclipse install, the workspace runtime settings, GNOME
 * applications and Maven, plus kdo and Eclipse folders under the user var directory. Each getter
 * returns the instance built here.
 */
package br.com.solmerix.rio.kdo;

import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

public class KdoDirs {
  
  private final Directory userHome;
  private final Directory kdo;
  private final Directory eclipseInstall;
  private final Directory eclipseUserCoreRuntime;
  private final Directory kdoVar;
  private final Directory eclipseVar;
  private final Directory gnomeApplications;
  private final Directory mavenSettings;

  @Inject
  public KdoDirs(RioDirs dirs) {
    this.userHome = dirs.userHome();
    this.kdo = userHome.dirAt("kdo");
    // eclipseInstall sits directly inside kdo, which the install backup and extract steps rely on
    // when they work from kdo.
    this.eclipseInstall = kdo.dirAt("eclipse");
    // Resolved from userHome rather than from kdo, though the path still runs through
    // kdo/projetos.
    this.eclipseUserCoreRuntime = userHome.dirAt("kdo/projetos/.metadata/.plugins/org.eclipse.core.runtime/.settings");
    
    Directory userVar = dirs.userVar();
    this.kdoVar = userVar.dirAt("kdo");
    this.eclipseVar = kdoVar.dirAt("eclipse");
    
    this.gnomeApplications = userHome.dirAt(".local/share/applications");
    this.mavenSettings = userHome.dirAt(".m2");
  }

  public Directory userHome() {
    return userHome;
  }

  public Directory kdo() {
    return kdo;
  }

  public Directory eclipseInstall() {
    return eclipseInstall;
  }

  public Directory eclipseUserCoreRuntime() {
    return eclipseUserCoreRuntime;
  }

  public Directory kdoVar() {
    return kdoVar;
  }

  public Directory eclipseVar() {
    return eclipseVar;
  }

  public Directory gnomeApplications() {
    return gnomeApplications;
  }

  public Directory mavenSettings() {
    return mavenSettings;
  }

}
