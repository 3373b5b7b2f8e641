/*
 * Immutable developer record holding uid, login, name, email and an active flag, copied once into
 * final fields from a Dev.Builder. DevAddOptions fills it from command-line options and DevLoader
 * fills it from a config mapping, each through its own builder.
 */
package br.com.solmerix.rio.core;

public class Dev {

  private final int uid;

  private final String login, name, email;

  private final boolean active;

  /**
   * Calls each builder getter exactly once, so lazy builders read their source at this moment.
   */
  Dev(Builder builder) {
    this.uid = builder.getUid();
    this.login = builder.getLogin();
    this.name = builder.getName();
    this.email = builder.getEmail();
    this.active = builder.isActive();
  }

  public int getUid() {
    return uid;
  }

  public String getLogin() {
    return login;
  }

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }

  public boolean isActive() {
    return active;
  }

  interface Builder extends br.com.solmerix.way.core.lang.Builder<Dev> {

    int getUid();

    String getLogin();

    String getName();

    String getEmail();

    boolean isActive();

  }

}
