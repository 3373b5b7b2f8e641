package br.com.solmerix.rio;

/**
 * Test builder for User. build hands this builder to the constructor, and unset fields stay null.
 */
public class FakeUserBuilder implements User.Builder {

  private String name;
  private String email;

  @Override
  public User build() {
    return new User(this);
  }

  public FakeUserBuilder name(String name) {
    this.name = name;
    return this;
  }

  public FakeUserBuilder email(String email) {
    this.email = email;
    return this;
  }

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }

}
