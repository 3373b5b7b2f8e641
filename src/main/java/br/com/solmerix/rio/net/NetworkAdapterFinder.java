/*
 * Chooses the adapter lookup for the running system: the Linux finder when os.name equals "linux"
 * ignoring case, otherwise a generic finder with no adapters.
 */
package br.com.solmerix.rio.net;

import br.com.solmerix.core.util.ImmutableList;

import java.util.List;

abstract class NetworkAdapterFinder {

  private static final NetworkAdapterFinder LINUX = new LinuxNetworkAdapterFinder();

  private static final NetworkAdapterFinder GENERIC = new Generic();

  public static NetworkAdapterFinder getInstance() {
    String osName = System.getProperty("os.name");

    if (osName.equalsIgnoreCase("linux")) {
      return LINUX;
    }

    return GENERIC;
  }

  public abstract List<NetworkAdapter> list();

  public abstract NetworkAdapter named(String name) throws NetworkAdapterNotFoundException;

  /**
   * Fallback for every other system: list is always empty, and named always throws with the bare
   * name as its message.
   */
  private static class Generic extends NetworkAdapterFinder {

    @Override
    public List<NetworkAdapter> list() {
      return ImmutableList.of();
    }

    @Override
    public NetworkAdapter named(String name) throws NetworkAdapterNotFoundException {
      throw new NetworkAdapterNotFoundException(name);
    }
  }

}
