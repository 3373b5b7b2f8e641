/*
 * Guice uses Config for this interface when no explicit binding exists.
 */
package br.com.solmerix.rio.config;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(Config.class)
public interface ConfigCommand extends Command {

}
