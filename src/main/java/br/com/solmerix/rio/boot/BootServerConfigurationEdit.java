/*
 * Records ETO additions and clears as commands and replays them, in the order recorded, against a
 * BootServerConfiguration when commit is called; nothing changes before commit.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.org.Eto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BootServerConfigurationEdit {

  private final BootServerConfiguration configuration;

  private final List<Command> commandList = new ArrayList<>(2);

  BootServerConfigurationEdit(BootServerConfiguration configuration) {
    this.configuration = configuration;
  }

  public BootServerConfigurationEdit addEto(Eto eto) {
    // Null is rejected here, when recorded, rather than later at commit.
    Objects.requireNonNull(eto);

    commandList.add(new AddEto(eto));

    return this;
  }

  public BootServerConfigurationEdit addEtoList(List<? extends Eto> etoList) {
    Objects.requireNonNull(etoList);

    for (Eto eto : etoList) {
      addEto(eto);
    }

    return this;
  }

  public BootServerConfigurationEdit clear() {
    commandList.add(Clear.INSTANCE);

    return this;
  }

  public void commit() {
    // Synchronizing on the configuration keeps two commits from interleaving their lock, commands
    // and unlock; lock opens the DHCP edit the commands write into, and the finally block commits
    // that edit even if a command throws.
    synchronized (configuration) {
      try {
        configuration.lock();

        for (Command command : commandList) {
          command.execute(configuration);
        }
      } finally {
        configuration.unlock();
      }
    }
  }

  private abstract static class Command {
    abstract void execute(BootServerConfiguration configuration);
  }

  private static class AddEto extends Command {

    private final Eto eto;

    public AddEto(Eto eto) {
      this.eto = eto;
    }

    @Override
    void execute(BootServerConfiguration configuration) {
      configuration.addEto(eto);
    }

  }

  private static class Clear extends Command {

    /**
     * Clear holds no state, so one shared instance serves every edit.
     */
    static final Command INSTANCE = new Clear();

    private Clear() {}

    @Override
    void execute(BootServerConfiguration configuration) {
      configuration.clear();
    }

  }

}
