/*
 * Rio component whose println method, marked as a rio method, forwards text to Rio.info. For
 * testing, self returns this instance and isEqual reports any two Sysout instances as equal.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.rio.core.main.Rio;
import br.com.solmerix.way.core.testing.Testable;

import com.google.inject.Inject;

@RioType
public class Sysout implements RioComponent, Testable<Sysout> {

  private final Rio rio;

  @Inject
  Sysout(Rio rio) {
    this.rio = rio;
  }

  @RioMethod
  public void println(String text) {
    rio.info(text);
  }

  public Sysout self() {
    return this;
  }

  @Override
  public boolean isEqual(Sysout t) {
    return true;
  }

}
