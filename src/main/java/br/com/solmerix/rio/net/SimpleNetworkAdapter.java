/*
 * Holds an adapter name and its hardware address, and returns both exactly as they were passed to
 * the constructor, including null.
 */
package br.com.solmerix.rio.net;

class SimpleNetworkAdapter implements NetworkAdapter {

  private final String name;

  private final HardwareAddress hardwareAddress;

  public SimpleNetworkAdapter(String name, HardwareAddress hardwareAddress) {
    this.name = name;
    this.hardwareAddress = hardwareAddress;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public HardwareAddress hardwareAddress() {
    return hardwareAddress;
  }

}
