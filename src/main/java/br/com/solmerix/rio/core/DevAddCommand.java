/*
 * Command interface for "dev add", bound by default to DevAdd through Guice.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(DevAdd.class)
public interface DevAddCommand extends Command {

}
