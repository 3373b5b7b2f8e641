/*
 * Provides GDRIVE_A, a GDrive fixture built at class initialization from fixed client credentials.
 */
package br.com.solmerix.rio;

public class FakeGDrives {

  public static GDrive GDRIVE_A = get().clientId("client-a").clientSecret("secret-a").build();

  FakeGDrives() {}

  private static FakeGDriveBuilder get() {
    return new FakeGDriveBuilder();
  }

}
