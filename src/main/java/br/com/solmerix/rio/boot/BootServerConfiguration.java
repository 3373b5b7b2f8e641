/*
 * Keeps the list of ETO entries and mirrors each one into the DHCP server's host list through an
 * open DHCP configuration edit.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.dhcp.ConfiguredAdapter;
import br.com.solmerix.rio.dhcp.DhcpServer;
import br.com.solmerix.rio.dhcp.DhcpServerConfigurationEdit;
import br.com.solmerix.rio.org.Eto;

import java.util.ArrayList;
import java.util.List;

public class BootServerConfiguration {

  private final DhcpServer dhcpServer;
  private final List<Eto> etoList = new ArrayList<>();

  /**
   * Null until lock runs; addEto and clear may only be called between lock and unlock, as
   * BootServerConfigurationEdit.commit does.
   */
  private DhcpServerConfigurationEdit dhcp;

  BootServerConfiguration(DhcpServer dhcpServer) {
    this.dhcpServer = dhcpServer;
  }

  public BootServerConfigurationEdit edit() {
    return new BootServerConfigurationEdit(this);
  }

  public List<ConfiguredAdapter> configuredAdapterList() {
    return dhcpServer.configuration().configuredAdapterList();
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<Eto> etoList() {
    return etoList;
  }

  void addEto(Eto eto) {
    etoList.add(eto);
    dhcp.addHost(new EtoHost(eto));
  }

  void clear() {
    etoList.clear();
    dhcp.clear();
  }

  void lock() {
    dhcp = dhcpServer.configuration().edit();
  }

  void unlock() {
    dhcp.commit();
  }

}
