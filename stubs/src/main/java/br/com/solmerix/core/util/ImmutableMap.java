/*
 * Stand-in for the maker's br.com.solmerix.core.util.ImmutableMap (not available): only the
 * members this project calls, handing on to Guava's ImmutableMap (insertion order kept).
 */
package br.com.solmerix.core.util;

import java.util.Map;

public final class ImmutableMap {

  private ImmutableMap() {}

  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  public static final class Builder<K, V> {

    private final com.google.common.collect.ImmutableMap.Builder<K, V> builder =
        com.google.common.collect.ImmutableMap.builder();

    public Builder<K, V> put(K key, V value) {
      builder.put(key, value);
      return this;
    }

    public Map<K, V> build() {
      return builder.buildOrThrow();
    }

  }

}
