/*
 * Immutable pair of user and password, read once from a Builder in the package-private
 * constructor.
 */
package br.com.solmerix.rio;

public class Jdbc {

  private final String user;

  private final String password;

  Jdbc(Builder builder) {
    user = builder.getUser();
    password = builder.getPassword();
  }

  public String getUser() {
    return user;
  }

  public String getPassword() {
    return password;
  }

  static interface Builder extends br.com.solmerix.way.core.lang.Builder<Jdbc> {

    String getUser();

    String getPassword();

  }

}
