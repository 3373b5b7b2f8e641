/*
 * Collects binding, hosts and listeners for a DhcpServer and builds it through a staged DSL.
 * bindTo or localhost fixes address and port and returns the DSL object that chooses the server
 * subclass. The DSL's addHost and withListener write into this builder, and the server constructor
 * then reads configuration() and listenerList() back out of it. Hosts become configured adapters
 * keyed by hardware address, each with the server's address as its server id.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.rio.net.ConfiguredNetworkAdapter;
import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DhcpServerBuilder {
  
  private final ImmutableList.Builder<Host> hostList = ImmutableList.builder();
  
  private final ImmutableList.Builder<DhcpServerListener> listenerList = ImmutableList.builder();

  /**
   * Package-private so NetworkAdapterDhcpServer can read it; it stays null after localhost.
   */
  ConfiguredNetworkAdapter adapter;
  
  private IpAddress ipAddress;
  
  private int port;

  
  public DhcpServerBuilderDsl bindTo(ConfiguredNetworkAdapter adapter) {
    // Defaults to port 67, so clients are expected on 68.
    return bindTo(adapter, 67);
  }

  public DhcpServerBuilderDsl bindTo(ConfiguredNetworkAdapter adapter, int port) {
    this.adapter = Objects.requireNonNull(adapter);
    // The server address is taken from the adapter once, at bind time.
    this.ipAddress = adapter.ipAddress();
    this.port = port;
    return new NetworkAdapterDsl();
  }
  
  public DhcpServerBuilderDsl localhost(int port) {
    this.port = port;
    this.ipAddress = IpAddress.localhost();
    return new LocalhostDsl();
  }
  
  /**
   * Builds a new configuration from the current builder state on each call.
   */
  DhcpServerConfiguration configuration() {
    return new DhcpServerConfiguration(ipAddress, port, configuredAdapterMap());
  }
  
  List<DhcpServerListener> listenerList() {
    return listenerList.build();
  }
  
  /**
   * Keeps hosts in insertion order; two hosts with the same hardware address make the collector
   * call throwingMerger, which throws IllegalStateException.
   */
  private Map<HardwareAddress, ServerConfiguredAdapter> configuredAdapterMap() {
    return hostList.build()
      .stream()
      .map(host -> host.toConfiguredAdapter(ipAddress))
      .collect(Collectors.toMap(
          ServerConfiguredAdapter::hardwareAddress,
          Function.identity(),
          throwingMerger(),
          LinkedHashMap::new));

  }

  private static <T> BinaryOperator<T> throwingMerger() {
    return (u, v) -> {
      throw new IllegalStateException(String.format("Duplicate key %s", u));
    };
  }

  /**
   * One object implements every stage, so each step returns this and all steps fill the same
   * builder lists.
   */
  private abstract class Dsl implements DhcpServerBuilderDsl, DhcpServerBuilderDsl.AddHost,
      DhcpServerBuilderDsl.WithListener {

    @Override
    public AddHost addHost(Host host) {
      hostList.add(host);
      return this;
    }
    
    @Override
    public final WithListener withListener(DhcpServerListener listener) {
      listenerList.add(listener);
      return this;
    }

  }

  private class LocalhostDsl extends Dsl {

    @Override
    public DhcpServer build() {
      return new LocalhostDhcpServer(DhcpServerBuilder.this);
    }

  }
  
  private class NetworkAdapterDsl extends Dsl {

    @Override
    public DhcpServer build() {
      return new NetworkAdapterDhcpServer(DhcpServerBuilder.this);
    }
    
  }

}
