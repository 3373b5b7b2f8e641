/*
 * Holds one TFTP option as three parts: a recognised type, the name exactly as the client spelled
 * it, and its value. read decodes a name string and a value string, resolving the type
 * case-insensitively. writeTo echoes the original spelling, so acknowledgements match the request.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;
import java.util.Objects;

class Option implements BufferWritable {

  private final OptionType type;
  /**
   * Kept separate from type so that writing and toString reproduce the request's casing, for
   * example "blksize" rather than the tag "BLKSIZE".
   */
  private final TftpString originalType;

  private final TftpString value;

  Option(OptionType type, TftpString value) {
    this(type, type.tag(), value);
  }

  Option(OptionType type, TftpString originalType, TftpString value) {
    this.type = type;
    this.originalType = originalType;
    this.value = value;
  }

  public static Option read(ByteBuffer buffer) {
    TftpString originalType = TftpString.read(buffer);

    OptionType type = OptionType.of(originalType);

    TftpString value = TftpString.read(buffer);

    return new Option(type, originalType, value);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof Option)) {
      return false;
    }

    Option that = (Option) obj;

    // Equality ignores the original spelling: "blksize" 1024 and "BLKSIZE" 1024 are equal.
    return Objects.equals(type, that.type) &&
        Objects.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, value);
  }

  public boolean hasType(OptionType type) {
    return this.type.equals(type);
  }

  public final int length() {
    return originalType.length() + value.length();
  }

  public Option map(TftpFile file) {
    return type.map(this, file);
  }

  public boolean supported() {
    return type.supported;
  }

  @Override
  public String toString() {
    return originalType + ": " + value;
  }

  public TftpString value() {
    return value;
  }

  @Override
  public final void writeTo(Buffer buffer) {
    buffer
        .write(originalType)
        .write(value);
  }

  /**
   * Keeps the type and the original spelling and replaces only the value, as TSIZE does when it
   * fills in the file length.
   */
  public Option withValue(String value) {
    return new Option(type, originalType, TftpString.of(value));
  }
}
