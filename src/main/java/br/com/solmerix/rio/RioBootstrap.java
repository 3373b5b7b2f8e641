/*
 * Entry point of the rio tool: builds a Guice injector from RioModule, then hands the command line
 * to the Cli it provides. Also holds the URL-to-file copy that the download helpers share.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.cli.Cli;

import com.google.common.base.Throwables;
import com.google.common.io.Files;
import com.google.common.io.Resources;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Stage;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class RioBootstrap {

  private RioBootstrap() {}

  public static void main(String[] args) {
    // PRODUCTION makes Guice create singletons eagerly when the injector is built.
    RioModule module = new RioModule(Stage.PRODUCTION);

    Injector injector = Guice.createInjector(module);

    Cli cli = injector.getInstance(Cli.class);
    cli.execute(args);
  }

  /**
   * Copies what the URL serves into file, creating its parent directories.
   */
  public static void copy(URL url, File file) {
    try {
      Files.createParentDirs(file);
      Resources.asByteSource(url).copyTo(Files.asByteSink(file));
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

}
