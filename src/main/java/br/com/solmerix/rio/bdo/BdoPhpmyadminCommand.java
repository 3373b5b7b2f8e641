/*
 * Entry point for writing phpMyAdmin configuration for several instances from code; Guice binds it
 * to BdoPhpmyadmin.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.way.cli.Command;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.ImplementedBy;

@ImplementedBy(BdoPhpmyadmin.class)
public interface BdoPhpmyadminCommand extends Command {

  void configure(BdoInstances bdos, Directory target);

}
