/*
 * Turns an etc mapping into a User by reading its "name" and "email" strings through a builder;
 * the mapping is read only when User's constructor calls the getters.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

enum UserLoader implements EtcLoader<User> {
  INSTANCE;

  @Override
  public User load(Mapping map) {
    return new UserBuilder(map).build();
  }

  private class UserBuilder implements User.Builder {

    private final Mapping map;

    public UserBuilder(Mapping map) {
      this.map = map;
    }

    @Override
    public User build() {
      return new User(this);
    }

    @Override
    public String getName() {
      return map.getString("name");
    }

    @Override
    public String getEmail() {
      return map.getString("email");
    }

  }

}
