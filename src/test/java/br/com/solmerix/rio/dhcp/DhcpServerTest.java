/*
 * Runs a DHCP server on port 1067 with one group and one host, then drives real clients against it
 * to check the replies. The server starts once before the class and stops after it. Each exchange
 * starts its own client, waits for the ACK through a Replies listener and stops the client,
 * leaving the caller to inspect whichever futures got completed. Two tests call the server's
 * matching methods directly, without the network.
 */
package br.com.solmerix.rio.dhcp;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetString;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Server and client broadcast: group "netns" runs in a network namespace of its own (pom.xml).
 */
@Test(groups = "netns")
public class DhcpServerTest {

  private static final int PORT = 1067;

  private static final String MAC = "52:54:00:12:34:56";

  private DhcpServer server;

  @BeforeClass(alwaysRun = true)
  public void startServer() throws Exception {
    Group group = Group.builder()
        .name("ETO")
        .tftpServerName("boot.example")
        .bootfileName("/tftp/eto/pxelinux.0")
        .build();
    Host host = Host.builder()
        .group(group)
        .name("eto001")
        .hwAddress(HardwareAddress.fromString(MAC))
        .ipAddress(IpAddress.of(10, 0, 0, 101))
        .build();
    server = new DhcpServerBuilder().localhost(PORT).addHost(host).build().start();
  }

  @AfterClass(alwaysRun = true)
  public void stopServer() {
    server.stop();
  }

  public void discoveryEndsInAckWithTheHostAddress() throws Exception {
    assertThat(exchange(PORT, MAC, false).ackedIpAddress(), equalTo(IpAddress.of(10, 0, 0, 101)));
  }

  public void pxeOfferNamesTftpServerAndBootFile() throws Exception {
    Replies replies = exchange(PORT, MAC, true);
    // A zero timeout works only because exchange already waited for the ACK, which follows the
    // offer. If either never came, get throws TimeoutException and the test fails.
    OfferMessage offer = replies.offer.get(0, TimeUnit.SECONDS);
    replies.ack.get(0, TimeUnit.SECONDS);

    assertThat(offer.option(Option066TftpServerName.instance()), equalTo(zeroEnded("boot.example")));
    assertThat(offer.option(Option067BootfileName.instance()),
        equalTo(zeroEnded("/tftp/eto/pxelinux.0")));
  }

  public void unknownMacGetsNoReplyAndServerGoesOn() throws Exception {
    String unknown = "52:54:00:ff:ff:ff";
    // The server has no reply for a MAC it doesn't know, so the client's offer future stays
    // incomplete after the two-second wait. The final call shows that a known client is still
    // served afterwards.
    assertThat(DiscoveryMessage.of(HardwareAddress.fromString(unknown)).nextMessage(server),
        nullValue());
    assertThat(exchange(PORT, unknown, false).offer.isDone(), equalTo(false));

    discoveryEndsInAckWithTheHostAddress();
  }

  public void requestWithoutServerIdMatchesNoServer() {
    DhcpDatagram request = DhcpDatagram.builder()
        .put(DhcpDatagram.OP, OpCode.BOOTREQUEST)
        .put(DhcpDatagram.HTYPE, HardwareType.ETHERNET)
        .put(DhcpDatagram.XID, TransactionId.next())
        .put(DhcpDatagram.CHADDR, HardwareAddress.fromString(MAC))
        .put(DhcpDatagram.OPTIONS, Options.builder()
            .put(Option053MessageType.instance(), MessageType.DHCPREQUEST)
            .build())
        .build();

    // Without option 54 the request names no server, so even this server does not take it as
    // addressed to itself.
    assertThat(RequestMessage.read(request).matches(server), equalTo(false));
  }

  /**
   * Runs one client of the server on port until the ACK comes or two seconds pass.
   */
  public static Replies exchange(int port, String mac, boolean pxe) throws Exception {
    Replies replies = new Replies();
    // port + 1 puts the client on 1068, next to the server, as the standard client port 68 sits
    // next to the server's 67.
    DhcpClient client = new DhcpClientBuilder(port + 1)
        .hardwareAddress(mac)
        .withListener(replies)
        .build()
        .start();
    try {
      if (pxe) {
        client.pxe();
      } else {
        client.discovery();
      }
      // Only a timeout is swallowed; a failure completing the future still throws. finally stops
      // the client in every case.
      replies.ack.get(2, TimeUnit.SECONDS);
    } catch (TimeoutException e) {
      // the caller asserts on what came
    } finally {
      client.stop();
    }
    return replies;
  }

  private static NetString zeroEnded(String text) {
    return NetString.terminator(text, (byte) 0);
  }

  /**
   * CompletableFuture.complete keeps only the first value, so a repeated offer or ACK doesn't
   * replace the first one.
   */
  public static class Replies implements DhcpClientListener {

    public final CompletableFuture<OfferMessage> offer = new CompletableFuture<>();

    public final CompletableFuture<AckMessage> ack = new CompletableFuture<>();

    public IpAddress ackedIpAddress() throws Exception {
      // YIADDR is the address the server gives the client. The zero wait throws TimeoutException
      // when no ACK came.
      return ack.get(0, TimeUnit.SECONDS).toDatagram().get(DhcpDatagram.YIADDR);
    }

    @Override
    public void onOfferReceived(OfferMessage message) {
      offer.complete(message);
    }

    @Override
    public void onAckReceived(AckMessage message) {
      ack.complete(message);
    }

  }

}
