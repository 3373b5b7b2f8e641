/*
 * Describes the fixed DHCP wire layout once as a DatagramSpec and wraps a Datagram built or parsed
 * against that layout. Messages build outgoing datagrams through builder(), putting values for the
 * Field constants and leaving the rest to each field's declared value. read parses a buffer with
 * the same spec. get returns typed field values, and matches checks the message-type option.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetByte;
import br.com.solmerix.rio.net.NetShort;
import br.com.solmerix.rio.net.NetString;
import br.com.solmerix.rio.udp.Datagram;
import br.com.solmerix.rio.udp.DatagramSpec;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;

class DhcpDatagram implements br.com.solmerix.rio.udp.Message {

  public static final Field<OpCode> OP = OpCode.field();

  public static final Field<HardwareType> HTYPE = HardwareType.field();

  public static final Field<NetByte> HOPS = Field.byteField("hops")
      .withValue(NetByte.zero());

  public static final Field<TransactionId> XID = TransactionId.field();

  public static final Field<NetShort> SECS = Field.shortField("secs")
      .withValue(NetShort.zero());

  public static final Field<NetShort> FLAGS = Field.shortField("flags")
      .whenAbsent(NetShort.zero());

  public static final Field<IpAddress> CIADDR = Field.ipAddressField("ciaddr")
      .whenAbsent(IpAddress.zero());

  public static final Field<IpAddress> YIADDR = Field.ipAddressField("yiaddr")
      .whenAbsent(IpAddress.zero());

  public static final Field<IpAddress> SIADDR = Field.ipAddressField("siaddr")
      .whenAbsent(IpAddress.zero());

  public static final Field<IpAddress> GIADDR = Field.ipAddressField("giaddr")
      .whenAbsent(IpAddress.zero());

  /**
   * Unlike the address fields above, chaddr declares no absent value, so every message that builds
   * a datagram puts it.
   */
  public static final Field<HardwareAddress> CHADDR = Field.get("chaddr", HardwareAddress::read);

  /**
   * sname and file are 64 and 128 bytes long, and when absent they fall back to NetString.zero of
   * that same length, so the header size does not change.
   */
  public static final Field<NetString> SNAME = Field.stringField("sname")
      .length(64)
      .whenAbsent(NetString.zero(64));

  public static final Field<NetString> FILE = Field.stringField("file")
      .length(128)
      .whenAbsent(NetString.zero(128));

  public static final Field<MagicCookie> MAGIC_COOKIE = MagicCookie.field();

  public static final Field<Options> OPTIONS = Options.field();

  public static final Field<Eof> EOF = Eof.field();

  /**
   * Fields are listed in header order, from op through sname and file, then the cookie, the
   * options and the end marker; read and datagramBuilder both come from this one spec.
   */
  private static final DatagramSpec SPEC = DatagramSpec
      .builder()
      .add(OP)
      .add(HTYPE)
      .add(HOPS)
      .add(XID)
      .add(SECS)
      .add(FLAGS)
      .add(CIADDR)
      .add(YIADDR)
      .add(SIADDR)
      .add(GIADDR)
      .add(CHADDR)
      .add(SNAME)
      .add(FILE)
      .add(MAGIC_COOKIE)
      .add(OPTIONS)
      .add(EOF)
      .build();

  private final Datagram datagram;

  private DhcpDatagram(Datagram datagram) {
    this.datagram = datagram;
  }

  public static DatagramSpec.DatagramBuilder<DhcpDatagram> builder() {
    // The builder hands the finished Datagram to the private constructor, so a DhcpDatagram can
    // only be created here or by read.
    return SPEC.datagramBuilder(DhcpDatagram::new);
  }

  public static DhcpDatagram read(ByteBuffer buffer) {
    Datagram datagram = SPEC.read(buffer);
    return new DhcpDatagram(datagram);
  }

  public Datagram datagram() {
    return datagram;
  }

  public <T extends BufferWritable> T get(Field<T> field) {
    return datagram.get(field);
  }

  /**
   * A missing option 53 yields null and counts as no match, so no exception is thrown.
   */
  public boolean matches(MessageType messageType) {
    Options options = get(OPTIONS);
    MessageType type = options.get(Option053MessageType.instance());
    return type != null && type.equals(messageType);
  }

  @Override
  public String toString() {
    return datagram.toString();
  }

  /**
   * Used by Message.asByteBuffer to serialize the wrapped datagram.
   */
  Buffer toBuffer() {
    return datagram.toBuffer();
  }

}
