/*
 * Two-step builder contract: supply a DataProvider, then build the TftpServer.
 */
package br.com.solmerix.rio.tftp;

public interface TftpServerBuilderDsl {

  DataProviderDsl dataProvider(DataProvider provider);

  public interface DataProviderDsl {
    TftpServer build();
  }

}
