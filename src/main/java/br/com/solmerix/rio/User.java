package br.com.solmerix.rio;

/**
 * The user's name and email, as "rio config user.name" and "user.email" set them.
 */
public class User {

  private final String name;

  private final String email;

  User(Builder builder) {
    this.name = builder.getName();
    this.email = builder.getEmail();
  }

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }

  interface Builder extends br.com.solmerix.way.core.lang.Builder<User> {

    String getName();

    String getEmail();

  }

}
