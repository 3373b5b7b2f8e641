/*
 * Loads a Jdbc from a Mapping. load wraps the map in a builder whose getters read the user and
 * password keys, and build() calls them at once from the Jdbc constructor.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

enum JdbcLoader implements EtcLoader<Jdbc> {
  INSTANCE;

  @Override
  public Jdbc load(Mapping map) {
    return new JdbcBuilder(map).build();
  }

  private class JdbcBuilder implements Jdbc.Builder {

    private final Mapping map;

    public JdbcBuilder(Mapping map) {
      this.map = map;
    }

    @Override
    public Jdbc build() {
      return new Jdbc(this);
    }

    @Override
    public String getUser() {
      return map.getString("user");
    }

    @Override
    public String getPassword() {
      return map.getString("password");
    }

  }

}
