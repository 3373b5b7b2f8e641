/*
 * Runs dev add against a core settings directory emptied before the class. It checks that the
 * stored Devs list grows from zero to one entry with the uid, name, email and login given on the
 * command line.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.rio.RioDirsUserSettings;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import org.hamcrest.MatcherAssert;
import org.hamcrest.Matchers;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

@Test
public class DevAddTest extends AbstractRioTest {

  @Inject
  private RioDirsUserSettings userSettings;

  @BeforeClass
  public void reset() {
    Directory core = userSettings.core();
    core.deleteContents();
  }

  public void add() {
    Devs before = readEtc(Devs.class);
    MatcherAssert.assertThat(before.size(), Matchers.equalTo(0));

    // The name argument carries literal quote characters, while the assertion below expects Dev
    // Tester without them.
    execute("dev", "add", "-u", "1000", "-n", "\"Dev Tester\"", "-e", "dev.tester@mail.example", "dtester");

    Devs res = readEtc(Devs.class);

    MatcherAssert.assertThat(res.size(), Matchers.equalTo(1));

    Dev r0 = res.get(0);

    MatcherAssert.assertThat(r0.getUid(), Matchers.equalTo(1000));
    MatcherAssert.assertThat(r0.getName(), Matchers.equalTo("Dev Tester"));
    MatcherAssert.assertThat(r0.getEmail(), Matchers.equalTo("dev.tester@mail.example"));
    MatcherAssert.assertThat(r0.getLogin(), Matchers.equalTo("dtester"));
    // No active flag is passed, so the new dev is expected to be active by default.
    MatcherAssert.assertThat(r0.isActive(), Matchers.equalTo(true));
  }

}
