/*
 * Install command interface, bound by default to Install, that adds toDir so code can install
 * straight into a given directory.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.cli.Command;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.ImplementedBy;

@ImplementedBy(Install.class)
public interface InstallCommand extends Command {

  void toDir(Directory directory);

}
