package br.com.solmerix.rio.udp;

import br.com.solmerix.rio.net.BufferWritable;
import br.com.solmerix.rio.net.IpAddress;
import br.com.solmerix.rio.net.NetByte;
import br.com.solmerix.rio.net.NetShort;
import br.com.solmerix.rio.net.NetString;

import java.nio.ByteBuffer;
import java.util.function.Function;

/**
 * One named field of a datagram: how it is read, and the value written when none is put.
 */
public final class Field<T extends BufferWritable> {

  private final String name;

  private final Function<ByteBuffer, ? extends T> reader;

  private final T defaultValue;

  private Field(String name, Function<ByteBuffer, ? extends T> reader, T defaultValue) {
    this.name = name;
    this.reader = reader;
    this.defaultValue = defaultValue;
  }

  public static <T extends BufferWritable> Field<T> get(String name,
      Function<ByteBuffer, ? extends T> reader) {
    return new Field<>(name, reader, null);
  }

  public static Field<NetByte> byteField(String name) {
    return get(name, NetByte::read);
  }

  public static Field<NetShort> shortField(String name) {
    return get(name, NetShort::read);
  }

  public static Field<IpAddress> ipAddressField(String name) {
    return get(name, IpAddress::read);
  }

  public static StringField stringField(String name) {
    return length -> get(name, buffer -> NetString.read(buffer).length(length));
  }

  /**
   * The fixed value of this field, such as an opcode or a marker.
   */
  public Field<T> withValue(T value) {
    return new Field<>(name, reader, value);
  }

  /**
   * The value written when the message puts none.
   */
  public Field<T> whenAbsent(T value) {
    return new Field<>(name, reader, value);
  }

  String name() {
    return name;
  }

  T defaultValue() {
    return defaultValue;
  }

  T read(ByteBuffer buffer) {
    return reader.apply(buffer);
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * A string field takes its length before it can be read.
   */
  public interface StringField {

    Field<NetString> length(int length);

  }

}
