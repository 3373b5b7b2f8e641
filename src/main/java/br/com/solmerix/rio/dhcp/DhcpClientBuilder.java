/*
 * Gathers the port, hardware address and listeners for a DhcpClient. Only the hardwareAddress
 * methods return the Dsl that offers build, so an address is always set before a client is built.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.rio.net.HardwareAddress;

import java.util.Objects;

public class DhcpClientBuilder {

  final int port;

  /**
   * All Dsl instances share this builder, so listeners accumulate across calls, and DhcpClient
   * calls build on it.
   */
  final ImmutableList.Builder<DhcpClientListener> listenerList = ImmutableList.builder();

  HardwareAddress hardwareAddress;

  public DhcpClientBuilder(int port) {
    this.port = port;
  }

  public DhcpClientBuilderDsl hardwareAddress(String hwAddress) {
    // A null string is rejected here, before it reaches parsing.
    Objects.requireNonNull(hwAddress);

    this.hardwareAddress = HardwareAddress.fromString(hwAddress);

    return new Dsl();
  }

  public DhcpClientBuilderDsl hardwareAddress(HardwareAddress hwAddress) {
    this.hardwareAddress = Objects.requireNonNull(hwAddress);

    return new Dsl();
  }

  private class Dsl implements DhcpClientBuilderDsl, DhcpClientBuilderDsl.WithListener {

    @Override
    public DhcpClient build() {
      return new DhcpClient(DhcpClientBuilder.this);
    }

    @Override
    public WithListener withListener(DhcpClientListener listener) {
      listenerList.add(listener);

      return this;
    }

  }

}
