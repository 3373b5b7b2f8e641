/*
 * Collects settings for the staging, DHCP and TFTP servers and builds a BootServer from them. DHCP
 * and TFTP start as localhost builders on ports 67 and 69; the fluent dhcp() and tftp() views
 * replace those builders, and done() returns to this builder. build attaches a logging DHCP
 * listener and serves TFTP files through a BootIo.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.dhcp.AckMessage;
import br.com.solmerix.rio.dhcp.DhcpServerBuilder;
import br.com.solmerix.rio.dhcp.DhcpServerBuilderDsl;
import br.com.solmerix.rio.dhcp.DhcpServerListener;
import br.com.solmerix.rio.dhcp.DiscoveryMessage;
import br.com.solmerix.rio.dhcp.OfferMessage;
import br.com.solmerix.rio.dhcp.RequestMessage;
import br.com.solmerix.rio.net.ConfiguredNetworkAdapter;
import br.com.solmerix.rio.os.StagingServerBuilder;
import br.com.solmerix.rio.tftp.TftpServerBuilder;
import br.com.solmerix.rio.tftp.TftpServerBuilderDsl;

public class BootServerBuilder {

  private final StagingServerBuilder staging;
  private final BootIo bootIo;

  private DhcpServerBuilderDsl dhcp = new DhcpServerBuilder().localhost(67);
  private TftpServerBuilderDsl tftp = new TftpServerBuilder().localhost(69);

  /**
   * The port goes only to the staging server; DHCP and TFTP ports are set through dhcp() and
   * tftp().
   */
  public BootServerBuilder(int port) {
    this.staging = new StagingServerBuilder(port);
    this.bootIo = new BootIo();
  }

  /**
   * Each call creates new servers from the current builders, so all settings must be made
   * beforehand.
   */
  public BootServer build() {
    return new BootServer(staging.build(), dhcp.withListener(new DhcpListener()).build(),
        tftp.dataProvider(bootIo).build());
  }

  public BootServerBuilder addMirror(String spec) {
    staging.addMirror(spec);
    return this;
  }

  public DhcpDsl dhcp() {
    return new Dhcp();
  }

  public TftpDsl tftp() {
    return new Tftp();
  }

  /**
   * Each bindTo or localhost call starts a fresh DhcpServerBuilder and drops the previous one, so
   * the last call wins.
   */
  private class Dhcp implements DhcpDsl, DhcpDsl.PortDsl {

    @Override
    public PortDsl bindTo(ConfiguredNetworkAdapter iface) {
      dhcp = new DhcpServerBuilder().bindTo(iface);
      return this;
    }

    @Override
    public BootServerBuilder done() {
      return BootServerBuilder.this;
    }

    @Override
    public PortDsl localhost(int port) {
      dhcp = new DhcpServerBuilder().localhost(port);
      return this;
    }

  }

  private class Tftp implements TftpDsl, TftpDsl.PortDsl {
    @Override
    public BootServerBuilder done() {
      return BootServerBuilder.this;
    }

    @Override
    public PortDsl localhost(int port) {
      // The data provider is attached later in build, so replacing the builder here does not lose
      // it.
      tftp = new TftpServerBuilder().localhost(port);
      return this;
    }
  }

  private static class DhcpListener implements DhcpServerListener {

    @Override
    public void onDiscoveryReceived(DiscoveryMessage message) {
      System.out.println(message.toString());
    }

    @Override
    public void onOfferSent(OfferMessage message) {
      System.out.println(message.toString());
    }

    @Override
    public void onRequestReceived(RequestMessage message) {
      System.out.println(message.toString());
    }

    @Override
    public void onAckSent(AckMessage message) {
      System.out.println(message.toString());
    }

  }

}
