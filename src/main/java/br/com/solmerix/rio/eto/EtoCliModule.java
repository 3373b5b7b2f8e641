/*
 * Registers the five eto os subcommands with the CLI module, mapping each three-word command path
 * to a command interface whose Guice binding supplies the implementation.
 */
package br.com.solmerix.rio.eto;

import br.com.solmerix.rio.eto.os.EtoOsInstallCommand;
import br.com.solmerix.rio.eto.os.EtoOsLivecdCommand;
import br.com.solmerix.rio.eto.os.EtoOsMirrorCommand;
import br.com.solmerix.rio.eto.os.EtoOsPrepareCommand;
import br.com.solmerix.rio.eto.os.EtoOsUpgradeCommand;
import br.com.solmerix.way.cli.AbstractCliModule;

public class EtoCliModule extends AbstractCliModule {

  /**
   * Each call binds a word sequence to a command type, so a new subcommand needs a line here
   * naming its interface.
   */
  protected void configureCommands() {
    execute("eto", "os", "install").with(EtoOsInstallCommand.class);
    execute("eto", "os", "livecd").with(EtoOsLivecdCommand.class);
    execute("eto", "os", "mirror").with(EtoOsMirrorCommand.class);
    execute("eto", "os", "prepare").with(EtoOsPrepareCommand.class);
    execute("eto", "os", "upgrade").with(EtoOsUpgradeCommand.class);
  }

}
