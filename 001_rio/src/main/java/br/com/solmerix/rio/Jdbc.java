package br.com.solmerix.rio;

/**
 * Credentials copied once from the builder at construction; later builder changes never reach this
 * object.
 */
public class Jdbc {

  private final String user;

  private final String password;

  Jdbc(Builder builder) {
    this.user = builder.getUser();
    this.password = builder.getPassword();
  }

  public String getUser() {
    return user;
  }

  public String getPassword() {
    return password;
  }

  interface Builder extends br.com.solmerix.comuns.base.Builder<Jdbc> {

    String getUser();

    String getPassword();

  }

}
