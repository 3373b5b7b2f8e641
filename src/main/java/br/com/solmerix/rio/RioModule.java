package br.com.solmerix.rio;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

/**
 * The rio tool: its commands and its settings, whose folders the stage picks (see RioDirs).
 */
public class RioModule extends AbstractModule {

  private final Stage stage;

  public RioModule(Stage stage) {
    this.stage = stage;
  }

  @Override
  protected void configure() {
    install(new RioCliModule());
    install(new RioEtcModule(stage));
  }

}
