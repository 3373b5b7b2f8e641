package br.com.solmerix.rio.config;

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
    ConfigOptions options = new ConfigOptions();
    options.keys = ImmutableList.of("user.name");

    ConfigMethod res = options.getOrSet();
    MatcherAssert.assertThat(
        res,
        WayMatchers.instanceOf(ConfigMethod.Get.class));
  }

  /**
   * A key followed by a value means a write, so getOrSet returns a Set.
   */
  public void parse_set() {
    ConfigOptions options = new ConfigOptions();
    options.keys = ImmutableList.of("user.name", "whatever");

    ConfigMethod res = options.getOrSet();
    MatcherAssert.assertThat(
        res,
        WayMatchers.instanceOf(ConfigMethod.Set.class));
  }

}
