/*
 * Stand-in for the maker's br.com.solmerix.way.core.util.WayIterables (not available): only the
 * members this project calls, handing on to Guava's FluentIterable.
 */
package br.com.solmerix.way.core.util;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;

public final class WayIterables {

  private WayIterables() {}

  public static <T> WayIterable<T> from(Iterable<? extends T> iterable) {
    return new WayIterable<>(FluentIterable.from(Iterables.unmodifiableIterable(iterable)));
  }

  public static <T> WayIterable<T> from(T[] array) {
    return new WayIterable<>(FluentIterable.from(array));
  }

}
