/*
 * Test builder for GDrive: chained setters record a client id and secret, getters expose them, and
 * build passes the builder itself to the GDrive constructor.
 */
package br.com.solmerix.rio;

public class FakeGDriveBuilder implements GDrive.Builder {

  private String clientId;
  private String clientSecret;

  @Override
  public GDrive build() {
    return new GDrive(this);
  }

  public FakeGDriveBuilder clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  public FakeGDriveBuilder clientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
    return this;
  }

  public String getClientId() {
    return clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

}
