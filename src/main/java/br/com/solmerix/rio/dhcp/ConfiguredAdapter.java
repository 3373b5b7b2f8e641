/*
 * Per-client settings that a server draws on when it builds replies. Subclasses supply the
 * hardware address, the assigned and server addresses, lease time, subnet mask, DNS servers and
 * routers. The boot, naming, timing and size values below are fixed defaults that a subclass may
 * override.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetInteger;
import br.com.solmerix.rio.net.NetShort;

public abstract class ConfiguredAdapter {

  public abstract HardwareAddress hardwareAddress();

  public abstract IpAddress.Array domainNameServer();

  public abstract IpAddress ipAddress();

  public abstract NetInteger leaseTime();

  public abstract IpAddress subnetMask();

  public abstract IpAddress.Array router();

  public abstract IpAddress serverId();

  ConfiguredAdapter() {
  }

  public ArchType archType() {
    return ArchType.INTEL_X86PC;
  }

  public String bootfileName() {
    return "/boot/grub/i386-pc/grub.pxe";
  }

  public NetShort bootfileSize() {
    // size in 512-byte blocks, rounded up
    int filesize = 42492;

    int size = filesize / 512;

    // Rounds up: 42492 / 512 is 82 with remainder 508, so the pad of 1 gives 83 blocks.
    int pad = filesize % 512 == 0 ? 0 : 1;

    return NetShort.of(size + pad);
  }

  /**
   * Fixed, so it does not follow ipAddress() or subnetMask().
   */
  public IpAddress broadcastAddress() {
    return IpAddress.of(192, 168, 0, 255);
  }

  public String hostname() {
    return "pxe-node.example";
  }

  public NetShort maxMessageSize() {
    return NetShort.of(1260);
  }

  public NetInteger rebindingTime() {
    return NetInteger.of(75600);
  }

  public NetInteger renewalTime() {
    return NetInteger.of(43200);
  }

  public String tftpServerName() {
    return "tftp-server.example";
  }

  public String vendorClassId() {
    return "PXEClient";
  }

}
