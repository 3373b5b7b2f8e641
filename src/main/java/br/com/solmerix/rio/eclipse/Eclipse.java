/*
 * Component entry point for the p2 director: each p2director call makes a new builder bound to the
 * given directory, where execute later looks for the eclipse launcher.
 */
package br.com.solmerix.rio.eclipse;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.rio.core.fs.FsDirectory;

import com.google.inject.Inject;

@RioType
public class Eclipse implements RioComponent {
  
  @Inject
  Eclipse() {}

  @RioMethod
  public P2Director p2director(FsDirectory target) {
    return new P2DirectorPojo(target);
  }

}
