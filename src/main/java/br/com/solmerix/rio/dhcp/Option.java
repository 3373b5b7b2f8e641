/*
 * Base type for DHCP options, each identified by a numeric tag: a subclass reads its value from a
 * buffer given the option's length and derives an outgoing value from a ConfiguredAdapter, while
 * the base writes only the tag byte. Option.get maps a received tag byte to the registered
 * singleton for that tag, or to a per-tag Option999NotInplemented when none is registered.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.net.NetString;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

abstract class Option<T extends BufferWritable> implements BufferWritable {

  private enum LazyTagMap {

    INSTANCE;

    private final Map<Integer, Option<?>> map;

    /**
     * Built the first time Option.get runs, because the enum is initialized on first use;
     * Collectors.toMap throws IllegalStateException if two registered options share a tag.
     */
    LazyTagMap() {
      map = ImmutableList.<Option<?>> builder()
          .add(Option001SubnetMask.instance())
          .add(Option003RouterOption.instance())
          .add(Option006DomainNameServer.instance())
          .add(Option012Hostname.instance())
          .add(Option013BootfileSize.instance())
          .add(Option028BroadcastAddressOption.instance())
          .add(Option050RequestedIpAddress.instance())
          .add(Option051IpAddressLeaseTime.instance())
          .add(Option053MessageType.instance())
          .add(Option054ServerId.instance())
          .add(Option055ParamRequestList.instance())
          .add(Option057MaxMessageSize.instance())
          .add(Option058RenewalTimeValue.instance())
          .add(Option059RebindingTimeValue.instance())
          .add(Option060VendorClassId.instance())
          .add(Option066TftpServerName.instance())
          .add(Option067BootfileName.instance())
          .add(Option093ClientSystemArchType.instance())
          .add(Option094ClientNid.instance())
          .add(Option097ClientMachineId.instance())
          .build().stream()
          .collect(Collectors.toMap(Option::tag, Function.identity()));

    }

    public Option<?> get(byte t) {
      int tag;
      // Masks the signed byte to 0..255, so byte -1 looks up tag 255 rather than -1.
      tag = t & 0x000000FF;

      Option<?> option;
      option = map.get(tag);

      if (option == null) {
        option = Option999NotInplemented.of(tag);
      }

      return option;
    }

  }

  static Option<?> get(byte tag) {
    return LazyTagMap.INSTANCE.get(tag);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof Option<?>)) {
      return false;
    }

    Option<?> that;
    that = (Option<?>) obj;

    // Comparing the class as well keeps a registered option and an Option999NotInplemented with
    // the same tag unequal; hashCode uses the tag alone, which stays consistent with this.
    return tag() == that.tag()
        && getClass().equals(that.getClass());
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(tag());
  }

  @Override
  public int length() {
    return 1;
  }

  @Override
  public final String toString() {
    return String.format("Option %03d", tag());
  }

  @Override
  public final void writeTo(Buffer buffer) {
    buffer.writeByte(tag());
  }

  abstract T read(ByteBuffer buffer, int length);

  abstract int tag();

  abstract T value(ConfiguredAdapter adapter);

  NetString toNetString(String src) {
    return NetString.terminator(src, (byte) 0);
  }

}
