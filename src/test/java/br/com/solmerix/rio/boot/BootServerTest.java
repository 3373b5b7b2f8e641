/*
 * Builds a BootServer on a fixed DHCP port and probed staging and TFTP ports, configures it from a
 * generated workbook, and drives it with the DHCP exchange helper and a TFTP client. Workbooks and
 * the output tree live under user.home/rio, which deleteRio removes after the class. The first
 * test also checks that all three ports can be bound again after stop. The second checks that
 * reconfiguring a running server drops the old hosts, and the third that a bad MAC cell only fails
 * when hwAddress is read.
 */
package br.com.solmerix.rio.boot;

import static br.com.solmerix.rio.dhcp.DhcpServerTest.exchange;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.emptyArray;
import static org.hamcrest.Matchers.equalTo;
import static org.testng.Assert.expectThrows;

import br.com.solmerix.io.File;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.org.Eto;
import br.com.solmerix.rio.tftp.TftpClient;

import java.io.OutputStream;
import java.net.BindException;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.annotations.AfterClass;
import org.testng.annotations.Test;

/**
 * The boot server as Main builds it, on free ports; DHCP broadcasts, so the group "netns" runs
 * it in a network namespace of its own, whose JVM has user.home under target/ (pom.xml).
 */
@Test(groups = "netns")
public class BootServerTest {

  private static final int DHCP_PORT = 2067;

  private static final String MAC = "52:54:00:00:07:01";

  private static final String OTHER_MAC = "52:54:00:00:07:02";

  private final Path rio = Path.of(System.getProperty("user.home"), "rio");

  private final int stagingPort;

  private final int tftpPort;

  public BootServerTest() throws Exception {
    // Both probe sockets close at the end of the try, so the ports are free when build binds them,
    // unless something else takes them in between.
    try (ServerSocket tcp = new ServerSocket(0); DatagramSocket udp = new DatagramSocket(0)) {
      stagingPort = tcp.getLocalPort();
      tftpPort = udp.getLocalPort();
    }
  }

  @AfterClass(alwaysRun = true)
  public void deleteRio() throws Exception {
    try (Stream<Path> paths = Files.walk(rio)) {
      // Reverse order visits children before their parents, so each directory is already empty
      // when it is deleted. The result of each delete is ignored.
      paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
    }
  }

  public void servesTheWorkbookHostsAndTheOutputUntilStopped() throws Exception {
    BootServer boot = build();
    boot.configure(workbook("eto001," + MAC + ",10.0.0.101", "eto002," + OTHER_MAC + ",10.0.0.102"));
    Path eto = Files.createDirectories(rio.resolve("output/tftp/eto"));
    // 200 repeats of an 8-byte string give 1600 bytes, more than one 512-byte TFTP block, so the
    // transfer spans several blocks.
    byte[] pxelinux = "pxelinux".repeat(200).getBytes();
    Files.write(eto.resolve("pxelinux.0"), pxelinux);
    Files.write(eto.resolve("vmlinuz"), new byte[0]);
    boot.start();
    try {
      assertThat(exchange(DHCP_PORT, OTHER_MAC, true).ackedIpAddress(),
          equalTo(IpAddress.of(10, 0, 0, 102)));
      TftpClient client = TftpClient.get(0);
      try {
        assertThat(client.get("/tftp/eto/pxelinux.0", tftpPort), equalTo(pxelinux));
      } finally {
        client.stop();
      }

      boot.init();
      Thread.sleep(300);
      // list returns null when tmp does not exist, and emptyArray does not match null. The
      // assertion therefore needs tmp to exist and hold no entries once init has had 300 ms.
      assertThat(rio.resolve("tmp").toFile().list(), emptyArray());
    } finally {
      boot.stop();
    }

    // Binding each port again and closing it at once shows that stop released it; a BindException
    // here fails the test.
    new DatagramSocket(DHCP_PORT).close();
    new DatagramSocket(tftpPort).close();
    // The staging server's accept thread lets go of its port a moment after stop returns.
    for (int tries = 1; ; tries++) {
      try {
        new ServerSocket(stagingPort).close();
        break;
      } catch (BindException e) {
        // Up to 50 tries 20 ms apart, about a second in all, before the BindException is rethrown.
        if (tries == 50) {
          throw e;
        }
        Thread.sleep(20);
      }
    }
  }

  public void secondConfigureReplacesTheHosts() throws Exception {
    BootServer boot = build();
    boot.configure(workbook("eto001," + MAC + ",10.0.0.101"));
    boot.start();
    try {
      boot.configure(workbook("eto002," + OTHER_MAC + ",10.0.0.102"));

      // MAC was dropped by the second workbook, so its offer is still not done, while OTHER_MAC
      // gets its new address acked.
      assertThat(exchange(DHCP_PORT, MAC, false).offer.isDone(), equalTo(false));
      assertThat(exchange(DHCP_PORT, OTHER_MAC, false).ackedIpAddress(),
          equalTo(IpAddress.of(10, 0, 0, 102)));
    } finally {
      boot.stop();
    }
  }

  public void malformedMacFailsWhenRead() throws Exception {
    // Opening the workbook and reading the name both succeed; the malformed MAC throws
    // NumberFormatException only once hwAddress is called.
    Eto eto = WorkbookConfigurationXls.open(workbook("eto001,52:54:zz,10.0.0.101")).etoList().get(0);

    assertThat(eto.name(), equalTo("eto001"));
    expectThrows(NumberFormatException.class, eto::hwAddress);
  }

  private BootServer build() {
    return new BootServerBuilder(stagingPort)
        .dhcp().localhost(DHCP_PORT).done()
        .tftp().localhost(tftpPort).done()
        .build();
  }

  /**
   * Sheet "ETO" as Main reads it: a header row, then the rows given, cells split at commas.
   */
  private File workbook(String... rows) throws Exception {
    // Every call overwrites the same configuration.xlsx under rio.
    Path file = Files.createDirectories(rio).resolve("configuration.xlsx");
    try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
      Sheet sheet = workbook.createSheet("ETO");
      // Row 0 holds only a "name" header in its first cell, so the given rows start at index 1.
      sheet.createRow(0).createCell(0).setCellValue("name");
      for (int i = 0; i < rows.length; i++) {
        Row row = sheet.createRow(i + 1);
        // split drops trailing empty strings, so "a,b," yields two cells.
        String[] cells = rows[i].split(",");
        for (int j = 0; j < cells.length; j++) {
          row.createCell(j).setCellValue(cells[j]);
        }
      }
      workbook.write(out);
    }
    return File.of(file.toFile());
  }

}
