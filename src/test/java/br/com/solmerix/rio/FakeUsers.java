/*
 * Provides USER_A, a constant User fixture built once from a fixed name and email through
 * FakeUserBuilder.
 */
package br.com.solmerix.rio;

public class FakeUsers {

  public static final User USER_A = get().
      name("The User A").
      email("user.a@mail.example").
      build();

  FakeUsers() {}

  private static FakeUserBuilder get() {
    return new FakeUserBuilder();
  }

}
