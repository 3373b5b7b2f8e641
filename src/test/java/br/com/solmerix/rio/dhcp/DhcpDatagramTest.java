/*
 * Checks that DHCP datagrams survive encoding. An offer is written to bytes and read back field by
 * field, and a hand-built buffer shows that pad bytes are skipped while options are read.
 */
package br.com.solmerix.rio.dhcp;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;

import br.com.solmerix.rio.net.NetShort;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;
import java.util.List;

import org.testng.annotations.Test;

public class DhcpDatagramTest {

  @Test
  public void offerEncodesAndDecodesToTheSameFields() {
    // Option 54 is not asked for, yet the offer carries it.
    OfferMessage offer = ParamRequestList.of(1, 3, 6, 12, 51, 66, 67)
        .toOfferMessage(TransactionId.of(0x1234abcd), NetShort.of(0x8000), ConfiguredAdapterFake.eto001);
    DhcpDatagram sent = offer.toDatagram();

    // Reading from the offer's own bytes, not from sent, is what makes the comparison test encoder
    // and decoder together.
    DhcpDatagram received = DhcpDatagram.read(offer.asByteBuffer());

    for (Field<?> field : List.of(DhcpDatagram.OP, DhcpDatagram.HTYPE, DhcpDatagram.XID,
        DhcpDatagram.FLAGS, DhcpDatagram.YIADDR, DhcpDatagram.SIADDR, DhcpDatagram.CHADDR,
        DhcpDatagram.OPTIONS)) {
      assertThat(field.toString(), received.get(field), equalTo(sent.get(field)));
    }
  }

  @Test
  public void padBytesBetweenOptionsAreSkipped() {
    // The fixed header (op 1, htype 1, hlen 6), the magic cookie, then a pad before option 53.
    ByteBuffer buffer = ByteBuffer.allocate(245).put(0, (byte) 1).put(1, (byte) 1).put(2, (byte) 6);
    // The absolute puts leave the position at 0, and moving it to 236 skips the zeroed rest of the
    // fixed header. Then 236 plus the nine bytes written fills all 245, so flip yields a buffer of
    // exactly the datagram.
    buffer.position(236);
    buffer.put(new byte[] {99, (byte) 130, 83, 99, 0, 53, 1, 1, (byte) 255}).flip();

    // Option 53 with value 1 is the DHCPDISCOVER message type, which is reached only if the pad
    // before it is skipped.
    assertThat(DhcpDatagram.read(buffer).matches(MessageType.DHCPDISCOVER), equalTo(true));
  }

}
