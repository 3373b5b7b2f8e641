/*
 * Stand-in for the maker's br.com.solmerix.way.testable.Tester (not available): compares two
 * objects of a type property by property.
 */
package br.com.solmerix.way.testable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public final class Tester<T> {

  private final Class<T> type;

  private final Map<String, Function<? super T, ?>> properties;

  private Tester(Class<T> type, Map<String, Function<? super T, ?>> properties) {
    this.type = type;
    this.properties = properties;
  }

  public static <T> Builder<T> of(Class<T> type) {
    return new Builder<>(type);
  }

  public Equality test(T self, Object that) {
    if (!type.isInstance(that)) {
      return new Equality(false);
    }
    T other = type.cast(that);
    return new Equality(properties.values().stream()
        .allMatch(get -> Objects.equals(get.apply(self), get.apply(other))));
  }

  public static final class Builder<T> {

    private final Class<T> type;

    private final Map<String, Function<? super T, ?>> properties = new LinkedHashMap<>();

    private Builder(Class<T> type) {
      this.type = type;
    }

    public Builder<T> add(String name, Function<? super T, ?> getter) {
      properties.put(name, getter);
      return this;
    }

    public Tester<T> build() {
      return new Tester<>(type, new LinkedHashMap<>(properties));
    }

  }

}
