/*
 * Subclasses supply the Eto list, and eto(name) returns the entry whose name matches exactly.
 */
package br.com.solmerix.rio.org;

import java.util.List;

public abstract class Configuration {

  protected Configuration() {}

  public abstract List<? extends Eto> etoList();

  public Eto eto(String name) {
    // A duplicate name yields the first match; no match throws.
    return etoList().stream()
        .filter(eto -> eto.name().equals(name))
        .findFirst()
        .orElseThrow(IllegalArgumentException::new);
  }

}
