/*
 * Entry point that starts a p2 director builder aimed at the given Eclipse directory.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.base.io.Directory;

class P2Director {
  
  public static P2DirectorBuilder at(Directory targetDir) {
    return new P2DirectorBuilderPojo(targetDir);
  }
  
}
