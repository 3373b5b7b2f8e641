/*
 * Stand-in for the maker's br.com.solmerix.way.core.util.WayIterable (not available): only the
 * members this project calls, wrapping Guava's FluentIterable (whose methods are final).
 */
package br.com.solmerix.way.core.util;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.List;

public final class WayIterable<T> {

  private final FluentIterable<T> fluent;

  WayIterable(FluentIterable<T> fluent) {
    this.fluent = fluent;
  }

  public <R> WayIterable<R> transformAndConcat(
      Function<? super T, ? extends Iterable<? extends R>> function) {
    return new WayIterable<R>(fluent.transformAndConcat(function));
  }

  public WayIterable<T> filter(Predicate<? super T> predicate) {
    return new WayIterable<>(fluent.filter(predicate));
  }

  public <R> WayIterable<R> transform(Function<? super T, R> function) {
    return new WayIterable<>(fluent.transform(function));
  }

  /**
   * Hands the elements, as an immutable list, to the function.
   */
  public <R> R asMap(Function<List<T>, R> function) {
    return function.apply(toImmutableList());
  }

  public List<T> toImmutableList() {
    return fluent.toList();
  }

}
