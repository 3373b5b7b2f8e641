/*
 * Registers the rio command tree: configureCommands is the hook where each execute(...).with(...)
 * pair binds the words typed on the command line to the class that handles them, and several paths
 * share leading words such as "kdo" or "sao os".
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.config.ConfigCommand;
import br.com.solmerix.rio.core.DevAddCommand;
import br.com.solmerix.rio.core.InstallCommand;
import br.com.solmerix.rio.core.WorkstationAddCommand;
import br.com.solmerix.rio.iro.IroEtoMirrorCommand;
import br.com.solmerix.rio.iro.IroEtoPrepareCommand;
import br.com.solmerix.rio.kdo.dots.KdoDotsCommand;
import br.com.solmerix.rio.kdo.eclipse.KdoEclipseInstallCommand;
import br.com.solmerix.rio.kdo.eclipse.KdoEclipseMirrorCommand;
import br.com.solmerix.rio.kdo.eclipse.KdoEclipsePrepareCommand;
import br.com.solmerix.rio.kdo.os.KdoOsPrepareCommand;
import br.com.solmerix.rio.sao.os.SaoOsInstallCommand;
import br.com.solmerix.rio.sao.os.SaoOsMirrorCommand;
import br.com.solmerix.rio.sao.os.SaoOsPrepareCommand;
import br.com.solmerix.way.cli.AbstractCliModule;

/**
 * Maps command-line word paths to command classes, e.g. "kdo eclipse mirror" runs
 * KdoEclipseMirrorCommand.
 */
class RioCliModule extends AbstractCliModule {

  @Override
  protected void configureCommands() {
    // A single-word path; everything after "config" is left for ConfigOptions, which reads one key
    // or writes a key with a value.
    execute("config").with(ConfigCommand.class);

    // "dev add" and "workstation add" share the leaf word "add", so the first word alone decides
    // which class runs.
    execute("dev", "add").with(DevAddCommand.class);
    execute("workstation", "add").with(WorkstationAddCommand.class);

    execute("install").with(InstallCommand.class);

    // Paths under "kdo" end at different depths: "kdo dots" takes two words, while the eclipse and
    // os commands take three.
    execute("kdo", "dots").with(KdoDotsCommand.class);

    execute("kdo", "eclipse", "install").with(KdoEclipseInstallCommand.class);
    execute("kdo", "eclipse", "mirror").with(KdoEclipseMirrorCommand.class);
    execute("kdo", "eclipse", "prepare").with(KdoEclipsePrepareCommand.class);

    execute("kdo", "os", "prepare").with(KdoOsPrepareCommand.class);

    // "sao os" offers the same install, mirror and prepare leaves as "kdo eclipse"; "iro eto"
    // below has only mirror and prepare.
    execute("sao", "os", "install").with(SaoOsInstallCommand.class);
    execute("sao", "os", "mirror").with(SaoOsMirrorCommand.class);
    execute("sao", "os", "prepare").with(SaoOsPrepareCommand.class);

    execute("iro", "eto", "mirror").with(IroEtoMirrorCommand.class);
    execute("iro", "eto", "prepare").with(IroEtoPrepareCommand.class);
  }

}
