/*
 * Ties a staging server, a DHCP server and a TFTP server into one boot service whose DHCP host
 * list is edited through a shared configuration. configure loads a workbook and replaces that host
 * list, init queues the boot image build when its kernel output is absent, and start and stop
 * drive the three servers together.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.io.File;
import br.com.solmerix.rio.dhcp.DhcpServer;
import br.com.solmerix.rio.os.StagingServer;
import br.com.solmerix.rio.tftp.AckMessage;
import br.com.solmerix.rio.tftp.DataMessage;
import br.com.solmerix.rio.tftp.OAckMessage;
import br.com.solmerix.rio.tftp.ReadRequestMessage;
import br.com.solmerix.rio.tftp.TftpServer;
import br.com.solmerix.rio.tftp.TftpServerListener;
import br.com.solmerix.rio.udp.UdpException;

import java.io.IOException;

public class BootServer {

  private final StagingServer staging;

  private final DhcpServer dhcp;

  private final TftpServer tftp;

  private final BootServerConfiguration configuration;

  BootServer(StagingServer staging, DhcpServer dhcp, TftpServer tftp) {
    this.staging = staging;
    this.dhcp = dhcp;
    this.tftp = tftp;
    // The configuration wraps this same DHCP server instance, so edits committed through it change
    // what this server hands out.
    this.configuration = new BootServerConfiguration(dhcp);
  }

  public BootServerConfiguration configuration() {
    return configuration;
  }

  public void configure(File file) throws IOException {
    ConfigurationXls xls = WorkbookConfigurationXls.open(file);

    xls.edit(configuration);
  }

  /**
   * Staging and DHCP start first; the logging listener is registered before the TFTP server is
   * started.
   */
  public BootServer start() throws UdpException {
    staging.start();

    dhcp.start();

    tftp.addListener(new TftpListener());
    tftp.start();

    return this;
  }

  public BootServer init() {
    // Only vmlinuz is checked as the sign that the build already ran; InitramfsGen runs
    // asynchronously, so init returns before the files exist.
    if (!staging.outputExists("/tftp/eto/vmlinuz")) {
      staging.executeAsync(
          new InitramfsGen()
      );
    }

    return this;
  }

  public void stop() {
    staging.stop();
    dhcp.stop();
    tftp.stop();
  }

  /**
   * Prints read requests and option acknowledgements to standard output; received acks and sent
   * data are ignored.
   */
  private class TftpListener implements TftpServerListener {

    @Override
    public void onAckRequest(AckMessage message) {
    }

    @Override
    public void onDataSent(DataMessage message) {
    }

    @Override
    public void onReadRequest(ReadRequestMessage message) {
      System.out.println(message.toString());
    }

    @Override
    public void onOAckSent(OAckMessage message) {
      System.out.println(message.toString());
    }

  }

}
