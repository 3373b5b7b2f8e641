/*
 * Binds each sequence of command words to the interface that runs it; for example "kdo eclipse
 * mirror" goes to KdoEclipseMirrorCommand, whose class Guice finds through its @ImplementedBy.
 */
package br.com.solmerix.rio.kdo;

import br.com.solmerix.rio.kdo.dots.KdoDotsCommand;
import br.com.solmerix.rio.kdo.eclipse.KdoEclipseInstallCommand;
import br.com.solmerix.rio.kdo.eclipse.KdoEclipseMirrorCommand;
import br.com.solmerix.rio.kdo.eclipse.KdoEclipsePrepareCommand;
import br.com.solmerix.rio.kdo.os.KdoOsPrepareCommand;
import br.com.solmerix.way.cli.AbstractCliModule;

/**
 * The kdo words, as the rio tool registers them.
 */
class KdoCliModule extends AbstractCliModule {

  @Override
  protected void configureCommands() {
    execute("kdo", "dots").with(KdoDotsCommand.class);

    execute("kdo", "eclipse", "install").with(KdoEclipseInstallCommand.class);
    execute("kdo", "eclipse", "mirror").with(KdoEclipseMirrorCommand.class);
    execute("kdo", "eclipse", "prepare").with(KdoEclipsePrepareCommand.class);

    execute("kdo", "os", "prepare").with(KdoOsPrepareCommand.class);
  }

}
