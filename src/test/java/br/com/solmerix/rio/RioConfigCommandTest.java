/*
 * Runs the config command end to end after clearing the user's core settings directory once before
 * the class. The test that sets a key reads the stored User back through Etcs. Since clearing
 * happens only once, both tests see whatever the other wrote.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.base.testing.WayMatchers;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Inject;

import org.hamcrest.MatcherAssert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

@Test
public class RioConfigCommandTest extends AbstractRioTest {

  @Inject
  private RioDirsUserSettings userSettings;

  @Inject
  private Etcs etcs;

  @BeforeClass
  public void setUp() {
    Directory core = userSettings.core();
    core.deleteContents();
  }

  public void user_name_get() {
    execute("config", "user.name", "xpto");
    // The one-argument form reads the key back, and no assertion is made on its output.
    execute("config", "user.name");
  }

  public void user_name_set() {
    execute("config", "user.name", "moe");

    User res = etcs.read(User.class);
    MatcherAssert.assertThat(res.getName(), WayMatchers.equalTo("moe"));
  }

}
