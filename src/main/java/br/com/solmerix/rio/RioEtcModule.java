package br.com.solmerix.rio;

import br.com.solmerix.rio.core.Devs;
import br.com.solmerix.rio.core.DevsLoader;
import br.com.solmerix.rio.core.Workstations;
import br.com.solmerix.rio.core.WorkstationsLoader;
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

    bind(RioDirsUserSettings.class).toInstance(user);

    // Jdbc, User, Devs and Workstations settings all load from the core directory (.rio/core under
    // the stage base).
    etc(Jdbc.class).atDir(user.core()).loadWith(JdbcLoader.INSTANCE);
    etc(User.class).atDir(user.core()).loadWith(UserLoader.INSTANCE);
    etc(Devs.class).atDir(user.core()).loadWith(DevsLoader.INSTANCE);
    etc(Workstations.class).atDir(user.core()).loadWith(WorkstationsLoader.INSTANCE);
  }

  /**
   * Binds what a tool adds to the rio settings; called once RioDirs is bound.
   */
  protected void configureMore(RioDirs rioDirs) {}

}
