/*
 * Finds a command by scanning each CommandModule that ServiceLoader discovers, in discovery order.
 * Each module is re-initialised, and the scan stops at the first one that maps the name. The
 * result stays absent if none does.
 */
package br.com.solmerix.rio;

import com.google.common.base.Optional;

import java.util.ServiceLoader;

class CommandLoaderGuice implements CommandLoader {

  @Override
  public Optional<Class<? extends Command>> load(String name) {
    Optional<Class<? extends Command>> res = Optional.absent();

    ServiceLoader<CommandModule> modules = ServiceLoader.load(CommandModule.class);
    for (CommandModule module : modules) {
      module.init();
      res = module.get(name);
      if (res.isPresent()) {
        break;
      }
    }

    return res;
  }

}
