package br.com.solmerix.rio.dhcp;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.net.NetShort;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

class ParamRequestList implements BufferWritable {

  private static final ParamRequestList PXE;

  private static final ParamRequestList STANDARD;

  static {
    PXE = ParamRequestList.of(
        1, 2, 3, 4, 5, 6,
        11, 12, 13, 15, 16,
        17, 18, 22, 23, 28, 40,
        41, 42, 43, 50, 51, 54,
        58, 59, 60, 66, 67,
        128, 129, 130, 131, 132, 133, 134, 135);

    // Requests are written in this order, one byte per tag.
    STANDARD = ParamRequestList.of(
        1,   // subnet mask
        121, // classless static route
        33,  // static route
        3,   // router address
        6,   // domain name server
        12,  // host
        15,  // domain
        26,  // ip address prefixlen
        28,  // broadcast
        42,  // ntp server
        51,  // lease time
        54,  // server id (Option054ServerId)
        58,  // T1
        59,  // T2
        119  // search
        );
  }

  private final List<Option<?>> optionList;

  private ParamRequestList(List<Option<?>> optionList) {
    this.optionList = optionList;
  }

  /**
   * Each int is narrowed to a byte, so tags 128 to 135 become negative bytes with the same bits as
   * read from the wire.
   */
  public static ParamRequestList of(int... tags) {
    ImmutableList.Builder<Option<?>> optionList = ImmutableList.builder();

    for (int tag : tags) {
      Option<?> option = Option.get((byte) tag);

      optionList.add(option);
    }

    return new ParamRequestList(optionList.build());
  }

  /**
   * Consumes up to length bytes, fewer only if the buffer runs out, so the caller's position lands
   * on the next option. Unknown tags are dropped, so length() can be smaller than the length read.
   */
  public static ParamRequestList read(ByteBuffer buffer, int length) {
    ImmutableList.Builder<Option<?>> optionList = ImmutableList.builder();

    for (int i = 0; i < length && buffer.hasRemaining(); i++) {
      byte tag = buffer.get();

      Option<?> option = Option.get(tag);

      if (option != null) {
        optionList.add(option);
      }
    }

    return new ParamRequestList(optionList.build());
  }

  public static ParamRequestList pxe() {
    return PXE;
  }

  public static ParamRequestList standard() {
    return STANDARD;
  }

  @Override
  public int length() {
    return optionList.size();
  }

  public AckMessage toAckMessage(TransactionId xid, ConfiguredAdapter adapter) {
    return new AckMessage(
        xid,
        adapter.ipAddress(),
        adapter.serverId(),
        adapter.hardwareAddress(),
        options(MessageType.DHCPACK, adapter));
  }

  /**
   * Same options as toAckMessage, but typed DHCPOFFER and carrying the flags.
   */
  public OfferMessage toOfferMessage(TransactionId xid, NetShort flags, ConfiguredAdapter adapter) {
    return new OfferMessage(
        xid,
        flags,
        adapter.ipAddress(),
        adapter.hardwareAddress(),
        options(MessageType.DHCPOFFER, adapter));
  }

  /**
   * The message type and the server id (option 54, which OfferMessage reads for siaddr) are added
   * first, whether asked for or not; each other requested option takes its value from the adapter,
   * and options with a null value are left out.
   */
  private Options options(MessageType messageType, ConfiguredAdapter adapter) {
    Options.Builder optionsBuilder = Options.builder();
    optionsBuilder.put(Option053MessageType.instance(), messageType);
    optionsBuilder.put(Option054ServerId.instance(), adapter.serverId());
    for (Option<?> option : optionList) {
      if (!option.equals(Option054ServerId.instance())) {
        optionsBuilder.putAny(option, option.value(adapter));
      }
    }
    return optionsBuilder.build();
  }

  @Override
  public String toString() {
    return optionList.stream()
        .map(o -> Integer.toString(o.tag()))
        .collect(Collectors.joining(", ", "[", "]"));
  }

  @Override
  public void writeTo(Buffer buffer) {
    for (Option<?> option : optionList) {
      buffer.writeByte(option.tag());
    }
  }

}
