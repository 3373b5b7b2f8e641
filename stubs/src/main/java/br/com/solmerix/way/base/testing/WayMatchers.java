/*
 * Stand-in for the maker's br.com.solmerix.way.base.testing.WayMatchers (not available), handing
 * on to Hamcrest.
 */
package br.com.solmerix.way.base.testing;

import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

public final class WayMatchers {

  private WayMatchers() {}

  public static <T> Matcher<T> equalTo(T value) {
    return Matchers.equalTo(value);
  }

  public static Matcher<Object> instanceOf(Class<?> type) {
    return Matchers.instanceOf(type);
  }

}
