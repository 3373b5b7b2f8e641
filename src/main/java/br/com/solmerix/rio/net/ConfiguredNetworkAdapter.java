package br.com.solmerix.rio.net;

import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Adapts a {@link NetworkAdapter} with configured IP and broadcast addresses.
 *
 */
public interface ConfiguredNetworkAdapter extends NetworkAdapter {

  /**
   * The IP configured into this adapter.
   */
  public IpAddress ipAddress();

  /**
   * The configured broadcast IP address for this adapter.
   */
  public IpAddress broadcast();

  /**
   * Locate the {@link NetworkAdapter} matching the specified name
   * and wraps it into a {@link ConfiguredNetworkAdapter}.
   * 
   * @param name adapter name like eth0
   * 
   * @return the {@link NetworkAdapter} named.
   * 
   * @throws NetworkAdapterNotFoundException
   * If no configuration can be found for an adapter named like {@code name}.
   * 
   */
  public static ConfiguredNetworkAdapter named(String name) throws NetworkAdapterNotFoundException {
    try {
      NetworkInterface iface = NetworkInterface.getByName(name);

      // getByName returns null for an unknown name rather than throwing.
      if (iface == null) {
        throw NetworkAdapterNotFoundException.notFound(name);
      }

      // Only the first IPv4 interface address is used. An interface with none is reported as
      // not found, the same as an unknown name.
      return iface
          .getInterfaceAddresses()
          .stream()
          .filter(addr -> addr.getAddress() instanceof Inet4Address)
          .findFirst()
          .map(addr -> SimpleConfiguredNetworkAdapter.of(iface, addr))
          .orElseThrow(() -> NetworkAdapterNotFoundException.notFound(name));
    } catch (SocketException e) {
      // The SocketException is kept as the cause.
      throw NetworkAdapterNotFoundException.notFound(name, e);
    }
  }

}
