/*
 * Guice-bound Rio that serves components from the injector Guice passes to it.
 */
package br.com.solmerix.rio.core.main;

import com.google.inject.Inject;
import com.google.inject.Injector;

class RioGuice extends Rio {
  
  private final Injector injector;
  
  @Inject
  public RioGuice(Injector injector) {
    this.injector = injector;
  }

  @Override
  protected Injector injector() {
    return injector;
  }

}
