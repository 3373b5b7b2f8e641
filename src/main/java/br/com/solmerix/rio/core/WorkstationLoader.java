/*
 * Singleton loader that turns one config Mapping into a Workstation, reading the keys name and ip.
 * WorkstationsLoader applies it to each element of the "workstations" sequence.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

public enum WorkstationLoader implements EtcLoader<Workstation> {

  INSTANCE;

  @Override
  public Workstation load(Mapping map) {
    return new WorkstationBuilder(map).build();
  }

  private class WorkstationBuilder implements Workstation.Builder {

    private final Mapping map;

    public WorkstationBuilder(Mapping map) {
      this.map = map;
    }

    /**
     * The getters read the mapping only when Workstation's constructor calls them, each key once.
     */
    @Override
    public Workstation build() {
      return new Workstation(this);
    }

    @Override
    public String getIp() {
      return map.getString("ip");
    }

    @Override
    public String getName() {
      return map.getString("name");
    }

  }

}
