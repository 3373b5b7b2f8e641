/*
 * Singleton loader that turns one config Mapping into a Dev, reading the keys uid, login, name,
 * email and active through a builder view over that mapping. DevsLoader applies it to each element
 * of the "devs" sequence.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

public enum DevLoader implements EtcLoader<Dev> {

  INSTANCE;

  @Override
  public Dev load(Mapping map) {
    return new DevBuilder(map).build();
  }

  private class DevBuilder implements Dev.Builder {

    private final Mapping map;

    public DevBuilder(Mapping map) {
      this.map = map;
    }

    /**
     * The getters below read the mapping only when Dev's constructor calls them, each key once.
     */
    @Override
    public Dev build() {
      return new Dev(this);
    }

    @Override
    public int getUid() {
      return map.getInt("uid");
    }

    @Override
    public String getLogin() {
      return map.getString("login");
    }

    @Override
    public String getName() {
      return map.getString("name");
    }

    @Override
    public String getEmail() {
      return map.getString("email");
    }

    @Override
    public boolean isActive() {
      return map.getBoolean("active");
    }

  }

}
