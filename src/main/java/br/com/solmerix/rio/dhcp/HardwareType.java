package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;

/**
 *  The HTYPE and HLEN fields are standardized by the IANA.
 */
public enum HardwareType implements BufferWritable {

  UNKNOWN(-1, 0),
  ETHERNET(1, 6);

  private final int code;

  private final int length;

  private HardwareType(int code, int length) {
    this.code = code;
    this.length = length;
  }

  static Field<HardwareType> field() {
    return Field.get("htype", HardwareType::read);
  }

  /**
   * Reads HTYPE and then HLEN. HLEN is discarded, and any code other than 1 gives UNKNOWN.
   */
  private static HardwareType read(ByteBuffer buffer) {
    byte code = buffer.get();
    buffer.get();

    switch (code) {
    case 1:
      return ETHERNET;

    }

    return UNKNOWN;
  }

  /**
   * The two bytes that writeTo appends, HTYPE and HLEN; the hardware address length is HLEN.
   */
  @Override
  public int length() {
    return 2;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeByte(code)
    .writeByte(length);
  }

}
