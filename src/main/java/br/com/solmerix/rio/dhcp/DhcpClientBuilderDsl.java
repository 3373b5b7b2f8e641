/*
 * Once a listener is added, only build remains on the chain.
 */
package br.com.solmerix.rio.dhcp;

public interface DhcpClientBuilderDsl {

  public interface WithListener {

    DhcpClient build();

  }

  DhcpClient build();

  WithListener withListener(DhcpClientListener listener);

}
