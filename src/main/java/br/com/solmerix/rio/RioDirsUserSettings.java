/*
 * Holds a fixed set of directories under one base chosen by stage: the user home in PRODUCTION and
 * java.io.tmpdir otherwise, the same rule RioDirs applies. All paths are computed once in the
 * constructor and never change.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Stage;

public class RioDirsUserSettings {

  private final Directory userHome;
  private final Directory eclipseRuntime;
  private final Directory maven;
  private final Directory rio;
  private final Directory core;

  private RioDirsUserSettings(Directory userHome) {
    this.userHome = userHome;

    this.eclipseRuntime = userHome
        .dirAt("kdo/projetos/.metadata/.plugins/org.eclipse.core.runtime/.settings");
    this.maven = userHome.dirAt(".m2");
    this.rio = userHome.dirAt(".rio");
    // core is derived from rio, so it always sits at .rio/core under the base.
    this.core = rio.dirAt("core");
  }

  static RioDirsUserSettings fromStage(Stage stage) {
    Directory user = Stage.PRODUCTION.equals(stage) ? Directory.USER_HOME : Directory.JAVA_IO_TMPDIR;
    return new RioDirsUserSettings(user);
  }

  public Directory userHome() {
    return userHome;
  }

  public Directory eclipseRuntime() {
    return eclipseRuntime;
  }

  public Directory maven() {
    return maven;
  }

  public Directory rio() {
    return rio;
  }

  public Directory core() {
    return core;
  }

}
