package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

import java.util.List;
import java.util.Map;

/**
 * The server's address and port, and its host table keyed by hardware address. A commit replaces
 * the table while the receiving thread reads it.
 */
public class DhcpServerConfiguration {

  private final IpAddress ipAddress;

  private final int port;

  private volatile Map<HardwareAddress, ServerConfiguredAdapter> configuredAdapterMap;

  DhcpServerConfiguration(IpAddress ipAddress, int port,
      Map<HardwareAddress, ServerConfiguredAdapter> configuredAdapterMap) {
    this.ipAddress = ipAddress;
    this.port = port;
    this.configuredAdapterMap = configuredAdapterMap;
  }

  /**
   * Null for a hardware address that is not in the table.
   */
  ServerConfiguredAdapter configuredAdapter(HardwareAddress hardwareAddress) {
    return configuredAdapterMap.get(hardwareAddress);
  }

  public List<ConfiguredAdapter> configuredAdapterList() {
    return List.copyOf(configuredAdapterMap.values());
  }

  /**
   * The edit starts from the current table: its commit puts the edited table in place of it.
   */
  public DhcpServerConfigurationEdit edit() {
    return new DhcpServerConfigurationEdit(this, configuredAdapterMap);
  }

  IpAddress ipAddress() {
    return ipAddress;
  }

  int port() {
    return port;
  }

  void commit(Map<HardwareAddress, ServerConfiguredAdapter> configuredAdapterMap) {
    this.configuredAdapterMap = configuredAdapterMap;
  }

}
