/*
 * Stand-in for the maker's br.com.solmerix.core.util.MoreCollectors (not available): only the
 * member this project calls, handing on to Guava.
 */
package br.com.solmerix.core.util;

import java.util.List;
import java.util.stream.Collector;

public final class MoreCollectors {

  private MoreCollectors() {}

  public static <T> Collector<T, ?, ? extends List<T>> toImmutableList() {
    return com.google.common.collect.ImmutableList.toImmutableList();
  }

}
