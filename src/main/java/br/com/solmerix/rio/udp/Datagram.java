/*
 * Holds one datagram's field values keyed by field, in the iteration order of the map it is given.
 * get casts the stored value back to the field's type, toBuffer writes every value in that order,
 * and toString prints one "name: value" line per field.
 */
package br.com.solmerix.rio.udp;

import br.com.solmerix.rio.net.Buffer;
import br.com.solmerix.rio.net.BufferWritable;

import java.util.Map;

/**
 * Field values in the order their spec lays them out.
 */
public final class Datagram {

  private final Map<Field<?>, BufferWritable> valueMap;

  Datagram(Map<Field<?>, BufferWritable> valueMap) {
    this.valueMap = valueMap;
  }

  @SuppressWarnings("unchecked")
  public <T extends BufferWritable> T get(Field<T> field) {
    return (T) valueMap.get(field);
  }

  public Buffer toBuffer() {
    return new Buffer().writeAll(valueMap.values());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    valueMap.forEach((field, value) -> sb.append(field.name())
        .append(": ")
        .append(value)
        .append('\n'));

    return sb.toString();
  }

}
