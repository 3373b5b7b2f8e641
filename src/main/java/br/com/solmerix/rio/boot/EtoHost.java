/*
 * Presents an ETO as a DHCP host, reading its name, hardware address and IP address from the ETO
 * on each call.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.dhcp.Group;
import br.com.solmerix.rio.dhcp.Host;
import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.org.Eto;

class EtoHost extends Host {

  /**
   * Every ETO host shares this one group, which names the boot file /tftp/eto/pxelinux.0, the same
   * path InitramfsGen writes.
   */
  private static final Group GROUP = Group.builder()
      .name("ETO")
      .tftpServerName("boot.example")
      .bootfileName("/tftp/eto/pxelinux.0")
      .build();

  private final Eto eto;

  public EtoHost(Eto eto) {
    this.eto = eto;
  }

  protected Group group() {
    return GROUP;
  }

  protected String name() {
    return eto.name();
  }

  protected HardwareAddress hwAddress() {
    return eto.hwAddress();
  }

  protected IpAddress ipAddress() {
    return eto.ipAddress();
  }

}
