/*
 * Provides JDBC_A, a Jdbc fixture built at class initialization from fixed credentials.
 */
package br.com.solmerix.rio;

public class FakeJdbcs {

  public static Jdbc JDBC_A = get().user("user-a").password("pass-a").build();

  FakeJdbcs() {}

  private static FakeJdbcBuilder get() {
    return new FakeJdbcBuilder();
  }

}
