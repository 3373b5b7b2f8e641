/*
 * Singleton loader that wraps the "devs" sequence of a Mapping in a Devs, loading each element
 * with DevLoader.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

import java.util.List;

public enum DevsLoader implements EtcLoader<Devs> {

  INSTANCE;

  @Override
  public Devs load(Mapping map) {
    return new DevsBuilder(map).build();
  }

  private class DevsBuilder implements Devs.Builder {

    private final Mapping map;

    public DevsBuilder(Mapping map) {
      this.map = map;
    }

    @Override
    public Devs build() {
      return new Devs(this);
    }

    /**
     * Called once from Devs' constructor, so the mapping is read then and not when the builder is
     * created.
     */
    @Override
    public List<Dev> getDevs() {
      return map.loadSequence("devs", DevLoader.INSTANCE);
    }

  }

}
