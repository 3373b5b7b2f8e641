/*
 * Default Guice implementation of Compiler, holding the injected Rio that rio() returns.
 */
package br.com.solmerix.rio.core.main;

import com.google.inject.Inject;

class CompilerGuice extends Compiler {
  
  private final Rio rio;

  @Inject
  public CompilerGuice(Rio rio) {
    this.rio = rio;
  }

  @Override
  Rio rio() {
    return rio;
  }

}
