/*
 * Enumerates the TFTP error codes with their standard descriptions, and reads or writes each one
 * as a two-byte value.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.udp.Field;

import java.nio.ByteBuffer;

enum ErrorCode implements BufferWritable {
  
  /**
   * Constants are declared in numeric order starting at zero, because read indexes values() with
   * the wire number; reordering or inserting a constant would break that mapping.
   */
  NotDefined(
      0,
      "Not defined, see error message (if any)."
  ),
  
  FileNotFound(
      1,
      "File not found."
  ),
  
  AccessViolation(
      2,
      "Access violation."
  ),
  
  DiskFull(
      3,
      "Disk full or allocation exceeded."
  ),
  
  IllegalOperation(
      4,
      "Illegal TFTP operation."
  ),
  
  UnknownId(
      5,
      "Unknown transfer ID."
  ),
  
  FileAlreadyExists(
      6,
      "File already exists."
  ),
  
  NoSuchUser(
      7,
      "No such user."
  );
  
  private final int value;

  private final String description;

  private ErrorCode(int value, String description) {
    this.value = value;
    this.description = description;
  }
  
  static Field<ErrorCode> field() {
    return Field.get("ErrorCode", ErrorCode::read);
  }

  private static ErrorCode read(ByteBuffer buffer) {
    short value = buffer.getShort();

    ErrorCode[] codes = values();

    // Rejects negative numbers and numbers of 8 or higher before indexing, so a bad code surfaces
    // as an IllegalArgumentException instead of an array index error.
    if (value < 0 || value >= codes.length) {
      throw new IllegalArgumentException("Unknown ErrorCode: " + value);
    }

    return codes[value];
  }

  public String description() {
    return description;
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
