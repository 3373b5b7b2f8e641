/*
 * Captures one address of a network interface as a fixed adapter record holding its name, hardware
 * address, IP address and broadcast address. The static factory reads all four from the JDK
 * NetworkInterface and InterfaceAddress, substituting fallbacks where the JDK reports none, and
 * the accessors only return the stored values.
 */
package br.com.solmerix.rio.net;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

class SimpleConfiguredNetworkAdapter implements ConfiguredNetworkAdapter {

  /**
   * Used when getBroadcast returns null, as it does for IPv6 addresses, so that case still gets a
   * broadcast address, 255.255.255.255.
   */
  private static final IpAddress BROADCAST = IpAddress.of(255, 255, 255, 255);

  /**
   * One shared zero-length instance stands in for every adapter that lacks a hardware address.
   */
  private static final HardwareAddress EMPTY = HardwareAddress.wrap(new byte[0]);

  private final String name;

  private final HardwareAddress hardwareAddress;

  private final IpAddress ipAddress;

  private final IpAddress broadcast;

  private SimpleConfiguredNetworkAdapter(
      String name,
      HardwareAddress hardwareAddress,
      IpAddress ipAddress,
      IpAddress broadcast) {
    this.name = name;
    this.hardwareAddress = hardwareAddress;
    this.ipAddress = ipAddress;
    this.broadcast = broadcast;
  }

  /**
   * Name and addresses are read once here; later changes to the interface are not seen.
   */
  public static ConfiguredNetworkAdapter of(NetworkInterface iface, InterfaceAddress address) {
    return new SimpleConfiguredNetworkAdapter(
        iface.getName(), hardwareAddress(iface),
        IpAddress.of(address.getAddress()), broadcast(address));
  }

  private static IpAddress broadcast(InterfaceAddress address) {
    InetAddress broadcast = address.getBroadcast();
    return broadcast != null
        ? IpAddress.of(broadcast)
        : BROADCAST;
  }

  /**
   * If the interface has no hardware address (loopback) or cannot be queried, the adapter gets a zero-length hardware address instead of
   * failing.
   */
  private static HardwareAddress hardwareAddress(NetworkInterface iface) {
    try {
      byte[] address = iface.getHardwareAddress();
      return address != null ? HardwareAddress.wrap(address) : EMPTY;
    } catch (SocketException e) {
      // A failed query is treated the same as having no address.
      return EMPTY;
    }
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public HardwareAddress hardwareAddress() {
    return hardwareAddress;
  }

  @Override
  public IpAddress ipAddress() {
    return ipAddress;
  }

  @Override
  public IpAddress broadcast() {
    return broadcast;
  }

}
