/*
 * Stand-in for the maker's br.com.solmerix.core.util.ImmutableList (not available): only the
 * members this project calls, handing on to Guava's ImmutableList.
 */
package br.com.solmerix.core.util;

import java.util.List;

public final class ImmutableList {

  private ImmutableList() {}

  public static <E> List<E> of() {
    return com.google.common.collect.ImmutableList.of();
  }

  public static <E> Builder<E> builder() {
    return new Builder<>();
  }

  public static final class Builder<E> {

    private final com.google.common.collect.ImmutableList.Builder<E> builder =
        com.google.common.collect.ImmutableList.builder();

    public Builder<E> add(E element) {
      builder.add(element);
      return this;
    }

    public List<E> build() {
      return builder.build();
    }

  }

}
