/*
 * Test builder for Jdbc: chained setters record a user and password, getters expose them, and
 * build passes the builder itself to the Jdbc constructor.
 */
package br.com.solmerix.rio;

public class FakeJdbcBuilder implements Jdbc.Builder {

  private String user;
  private String password;

  @Override
  public Jdbc build() {
    return new Jdbc(this);
  }

  public FakeJdbcBuilder user(String user) {
    this.user = user;
    return this;
  }

  public FakeJdbcBuilder password(String password) {
    this.password = password;
    return this;
  }

  public String getUser() {
    return user;
  }

  public String getPassword() {
    return password;
  }

}
