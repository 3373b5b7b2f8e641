/*
 * Edits a private copy of the server's host table: addHost and clear change only the copy, and
 * commit hands the configuration another copy, so edits made after a commit leave the committed
 * table untouched.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosts added here reach the server only at commit.
 */
public class DhcpServerConfigurationEdit {

  private final DhcpServerConfiguration configuration;

  private final Map<HardwareAddress, ServerConfiguredAdapter> configuredAdapterMap;

  DhcpServerConfigurationEdit(DhcpServerConfiguration configuration,
      Map<HardwareAddress, ServerConfiguredAdapter> configuredAdapterMap) {
    this.configuration = configuration;
    this.configuredAdapterMap = new LinkedHashMap<>(configuredAdapterMap);
  }

  public DhcpServerConfigurationEdit addHost(Host host) {
    ServerConfiguredAdapter adapter = host.toConfiguredAdapter(configuration.ipAddress());
    // A host whose hardware address is already present replaces the old entry, which keeps its
    // place in the order.
    configuredAdapterMap.put(adapter.hardwareAddress(), adapter);
    return this;
  }

  public DhcpServerConfigurationEdit clear() {
    configuredAdapterMap.clear();
    return this;
  }

  public void commit() {
    configuration.commit(new LinkedHashMap<>(configuredAdapterMap));
  }

}
