package br.com.solmerix.rio;

import br.com.solmerix.way.etc.AbstractEtcModule;

import com.google.inject.Stage;

public class RioEtcModule extends AbstractEtcModule {

  private final Stage stage;

  public RioEtcModule(Stage stage) {
    this.stage = stage;
  }

  @Override
  protected void configureEtc() {
    // The bound instance is the one used below, so injected code sees the paths that etc files
    // load from.
    RioDirs dirs = RioDirs.fromStage(stage);

    bind(RioDirs.class).toInstance(dirs);

    configureMore(dirs);

    RioDirsUserSettings user = dirs.userSettings();

    // Jdbc and User settings both load from the core directory (.rio/core under the stage base).
    etc(Jdbc.class).atDir(user.core()).loadWith(JdbcLoader.INSTANCE);
    etc(User.class).atDir(user.core()).loadWith(UserLoader.INSTANCE);
  }

  /**
   * Binds what a tool adds to the rio settings; called once RioDirs is bound.
   */
  protected void configureMore(RioDirs rioDirs) {}

}
