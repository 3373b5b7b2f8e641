/*
 * Client system architecture codes, read and written as a two-byte value and mapped to constants
 * by ordinal.
 */
package br.com.solmerix.rio.dhcp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;

enum ArchType implements BufferWritable {

  INTEL_X86PC(0),
  NEC_PC98(1),
  EFI_ITANIUM(2),
  DEC_ALPHA(3),
  ARC_X86(4),
  INTEL_LEAN_CLIENT(5),
  EFI_IA32(6),
  EFI_BC(7),
  EFI_XSCALE(8),
  EFI_X86_64(9);

  private final int value;

  private ArchType(int value) {
    this.value = value;
  }

  public static ArchType read(ByteBuffer buffer) {
    int value = buffer.getShort();

    ArchType[] types = ArchType.values();

    // The lookup indexes values() by the wire value, so each constant's value must equal its
    // ordinal; 9 reads as EFI_X86_64, while 10 or a negative short is rejected.
    if (value < 0 || value >= types.length) {
      throw new IllegalArgumentException(
          "Unknown arch type: " + value);
    }

    return types[value];
  }

  @Override
  public int length() {
    return 2;
  }

  @Override
  public void writeTo(Buffer buffer) {
    buffer.writeShort(value);
  }

}
