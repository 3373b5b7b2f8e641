/*
 * Singleton loader that wraps the "workstations" sequence of a Mapping in a Workstations, loading
 * each element with WorkstationLoader.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

import java.util.List;

public enum WorkstationsLoader implements EtcLoader<Workstations> {

  INSTANCE;

  @Override
  public Workstations load(Mapping map) {
    return new WorkstationsBuilder(map).build();
  }

  private class WorkstationsBuilder implements Workstations.Builder {

    private final Mapping map;

    public WorkstationsBuilder(Mapping map) {
      this.map = map;
    }

    @Override
    public Workstations build() {
      return new Workstations(this);
    }

    /**
     * Called once from Workstations' constructor, so the mapping is read then and not when the
     * builder is created.
     */
    @Override
    public List<Workstation> getWorkstations() {
      return map.loadSequence("workstations", WorkstationLoader.INSTANCE);
    }

  }

}
