/*
 * An ordered field list that either reads a ByteBuffer into a Datagram field by field or, through
 * DatagramBuilder, assembles one from put values and field defaults and hands it to a factory.
 * Both paths fill a LinkedHashMap in spec order, so a Datagram's toBuffer writes its fields in the
 * order the spec reads them.
 */
package br.com.solmerix.rio.udp;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.rio.net.BufferWritable;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * The fields of a datagram in wire order. It reads datagrams and builds them.
 */
public final class DatagramSpec {

  private final List<Field<?>> fieldList;

  private DatagramSpec(List<Field<?>> fieldList) {
    this.fieldList = fieldList;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field reads from where the one before it stopped.
   */
  public Datagram read(ByteBuffer buffer) {
    // A field listed twice consumes bytes on each read but keeps its first position in the map,
    // holding the value of its last read.
    Map<Field<?>, BufferWritable> valueMap = new LinkedHashMap<>();

    for (Field<?> field : fieldList) {
      valueMap.put(field, field.read(buffer));
    }

    return new Datagram(valueMap);
  }

  public <M> DatagramBuilder<M> datagramBuilder(Function<Datagram, M> factory) {
    return new DatagramBuilder<>(this, factory);
  }

  public static final class Builder {

    private final ImmutableList.Builder<Field<?>> fieldList = ImmutableList.builder();

    private Builder() {}

    public Builder add(Field<?> field) {
      fieldList.add(field);
      return this;
    }

    public DatagramSpec build() {
      return new DatagramSpec(fieldList.build());
    }

  }

  /**
   * Fields not put take their fixed or absent value; a field with neither must be put.
   */
  public static final class DatagramBuilder<M> {

    private final DatagramSpec spec;

    private final Function<Datagram, M> factory;

    private final Map<Field<?>, BufferWritable> putMap = new LinkedHashMap<>();

    private DatagramBuilder(DatagramSpec spec, Function<Datagram, M> factory) {
      this.spec = spec;
      this.factory = factory;
    }

    public <T extends BufferWritable> DatagramBuilder<M> put(Field<T> field, T value) {
      putMap.put(field, value);
      return this;
    }

    public M build() {
      Map<Field<?>, BufferWritable> valueMap = new LinkedHashMap<>();

      // Only spec fields are walked, so a value put for a field outside the spec is dropped.
      for (Field<?> field : spec.fieldList) {
        // getOrDefault returns an explicitly put null rather than the default. requireNonNull then
        // throws NullPointerException with the field's name as its message. It does the same for a
        // field that was never put and has no default.
        BufferWritable value = putMap.getOrDefault(field, field.defaultValue());
        valueMap.put(field, Objects.requireNonNull(value, field.name()));
      }

      return factory.apply(new Datagram(valueMap));
    }

  }

}
