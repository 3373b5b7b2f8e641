/*
 * Singleton EtcLoader that turns a configuration Mapping into a GDrive, reading the "client_id"
 * and "client_secret" keys through a short-lived builder.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.etc.EtcLoader;
import br.com.solmerix.way.etc.Mapping;

enum GDriveLoader implements EtcLoader<GDrive> {

  INSTANCE;

  @Override
  public GDrive load(Mapping map) {
    return new GDriveBuilder(map).build();
  }

  /**
   * The mapping is read lazily: values are fetched only when GDrive's constructor calls the
   * getters during build.
   */
  private class GDriveBuilder implements GDrive.Builder {

    private final Mapping map;

    public GDriveBuilder(Mapping map) {
      this.map = map;
    }

    @Override
    public GDrive build() {
      return new GDrive(this);
    }

    @Override
    public String getClientId() {
      return map.getString("client_id");
    }

    @Override
    public String getClientSecret() {
      return map.getString("client_secret");
    }

  }

}
