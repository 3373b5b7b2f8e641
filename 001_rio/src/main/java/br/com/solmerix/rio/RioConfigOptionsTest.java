package br.com.solmerix.rio;

import br.com.solmerix.way.base.testing.WayMatchers;

import com.google.common.collect.ImmutableList;

import org.hamcrest.MatcherAssert;
import org.testng.annotations.Test;

@Test
public class RioConfigOptionsTest {

  /**
   * One key means a read, so getOrSet returns a Get.
   */
  public void parse_get() {
    RioConfigOptions options = new RioConfigOptions();
    options.keys = ImmutableList.of("user.name");

    RioConfigMethod res = options.getOrSet();
    MatcherAssert.assertThat(
        res,
        WayMatchers.instanceOf(RioConfigMethod.Get.class));
  }

  /**
   * A key followed by a value means a write, so getOrSet returns a Set.
   */
  public void parse_set() {
    RioConfigOptions options = new RioConfigOptions();
    options.keys = ImmutableList.of("user.name", "whatever");

    RioConfigMethod res = options.getOrSet();
    MatcherAssert.assertThat(
        res,
        WayMatchers.instanceOf(RioConfigMethod.Set.class));
  }

}
