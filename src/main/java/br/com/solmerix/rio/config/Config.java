/*
 * Runs the config command: it parses the arguments into fresh options, lets them choose a get or a
 * set, and applies that to the injected Etcs.
 */
package br.com.solmerix.rio.config;

import br.com.solmerix.way.cli.Args;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Inject;

class Config implements ConfigCommand {

  private final Etcs etcs;

  @Inject
  public Config(Etcs etcs) {
    this.etcs = etcs;
  }

  @Override
  public void execute(Args args) {
    ConfigOptions options = new ConfigOptions();
    args.parse(options);
    
    ConfigMethod method = options.getOrSet();
    method.execute(etcs);
  }

}
