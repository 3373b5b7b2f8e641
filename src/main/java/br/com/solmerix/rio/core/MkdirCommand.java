/*
 * Creates each argument as a directory along with any missing parents. The boolean result of
 * mkdirs is not checked, so an existing or uncreatable path raises no error.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.Arguments;
import br.com.solmerix.rio.Command;

import java.io.File;

class MkdirCommand implements Command {

  @Override
  public void execute(Arguments arguments) {
    for (String dirName : arguments) {
      File dir = new File(dirName);
      dir.mkdirs();
    }
  }

}
