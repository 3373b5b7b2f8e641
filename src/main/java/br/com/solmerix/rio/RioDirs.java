/*
 * Picks a base directory from the Guice stage, derives the rio var directory under it, and pairs
 * both with the user settings that RioDirsUserSettings.fromStage builds from the same stage. Only
 * fromStage creates instances, because the constructor is private.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Stage;

public class RioDirs {

  private final Directory userHome;
  private final Directory userVar;
  private final RioDirsUserSettings userSettings;

  private RioDirs(Directory userHome, Directory userVar, RioDirsUserSettings userSettings) {
    this.userHome = userHome;
    this.userVar = userVar;
    this.userSettings = userSettings;
  }

  static RioDirs fromStage(Stage stage) {
    // PRODUCTION picks the user home; any other stage, null included, picks java.io.tmpdir.
    Directory userHome =
        Stage.PRODUCTION.equals(stage) ? Directory.USER_HOME : Directory.JAVA_IO_TMPDIR;

    Directory userVar = userHome.dirAt("rio");

    RioDirsUserSettings user = RioDirsUserSettings.fromStage(stage);

    return new RioDirs(userHome, userVar, user);
  }

  public Directory userHome() {
    return userHome;
  }

  public Directory userVar() {
    return userVar;
  }

  public RioDirsUserSettings userSettings() {
    return userSettings;
  }

}
