/*
 * Rio subclass whose overridden operations all throw UnsupportedOperationException.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioComponent;

import com.google.inject.Injector;

public class RioUnsupported extends Rio {

  @Override
  public <T extends RioComponent> T getInstance(Class<T> type) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isEqual(Rio o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void info(String msg) {
    throw new UnsupportedOperationException();
  }

  @Override
  Injector injector() {
    // getReference is not overridden, but it calls injector(), so it also throws.
    throw new UnsupportedOperationException();
  }

}
