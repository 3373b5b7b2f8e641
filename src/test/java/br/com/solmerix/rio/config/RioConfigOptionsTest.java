/*
 * Unit-tests how ConfigOptions chooses a config method: one key gives Get, a key with a value
 * gives Set, and no arguments at all give a ParameterException.
 */
package br.com.solmerix.rio.config;

import br.com.solmerix.way.base.testing.WayMatchers;
import br.com.solmerix.way.cli.Args;

import com.beust.jcommander.ParameterException;

import com.google.common.collect.ImmutableList;

import org.hamcrest.MatcherAssert;
import org.testng.annotations.Test;

@Test
public class RioConfigOptionsTest {

  public void parse_get() {
    ConfigOptions options = new ConfigOptions();
    // Assigning keys directly skips argument parsing, so only the choice made by getOrSet is
    // tested.
    options.keys = ImmutableList.of("user.name");

    ConfigMethod res = options.getOrSet();
    MatcherAssert.assertThat(
        res,
        WayMatchers.instanceOf(ConfigMethod.Get.class));
  }

  public void parse_set() {
    ConfigOptions options = new ConfigOptions();
    options.keys = ImmutableList.of("user.name", "whatever");

    ConfigMethod res = options.getOrSet();
    MatcherAssert.assertThat(
        res,
        WayMatchers.instanceOf(ConfigMethod.Set.class));
  }

  /**
   * No argument at all is a usage error.
   */
  @Test(expectedExceptions = ParameterException.class)
  public void parse_none() {
    ConfigOptions options = new ConfigOptions();
    // The test passes if either this parse or the getOrSet call below throws the expected
    // exception.
    new Args(ImmutableList.of()).parse(options);

    options.getOrSet();
  }

}
