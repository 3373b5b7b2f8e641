/*
 * Fluent builder for a TftpServer: localhost stores the port and returns a Dsl whose dataProvider
 * and build calls fill in and create the server.
 */
package br.com.solmerix.rio.tftp;

/**
 * The server listens on the given port of every address.
 */
public class TftpServerBuilder {

  private int port;

  private DataProvider provider;

  public TftpServerBuilder() {
  }

  public TftpServerBuilderDsl localhost(int port) {
    this.port = port;
    return new Dsl();
  }

  private class Dsl implements TftpServerBuilderDsl, TftpServerBuilderDsl.DataProviderDsl {

    @Override
    public DataProviderDsl dataProvider(DataProvider dataProvider) {
      provider = dataProvider;
      return this;
    }

    @Override
    public TftpServer build() {
      // If dataProvider was never called, the provider passed on is null.
      return new TftpServer(port, provider);
    }

  }

}
