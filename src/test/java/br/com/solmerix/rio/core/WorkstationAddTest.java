/*
 * Runs workstation add against a core settings directory cleared once before the class. One test
 * checks that a name and IP add a single entry, and the other checks that add with no arguments
 * leaves the count unchanged.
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
public class WorkstationAddTest extends AbstractRioTest {

  @Inject
  private RioDirsUserSettings userSettings;

  @BeforeClass
  public void reset() {
    Directory core = userSettings.core();
    core.deleteContents();
  }

  public void add() {
    Workstations before = readEtc(Workstations.class);
    MatcherAssert.assertThat(before.size(), Matchers.equalTo(0));

    execute("workstation", "add", "whatever", "127.0.0.1");

    Workstations res = readEtc(Workstations.class);

    MatcherAssert.assertThat(res.size(), Matchers.equalTo(1));

    Workstation r0 = res.get(0);

    MatcherAssert.assertThat(r0.getName(), Matchers.equalTo("whatever"));
    MatcherAssert.assertThat(r0.getIp(), Matchers.equalTo("127.0.0.1"));
  }

  public void addWithoutArgumentsChangesNothing() {
    // Clearing happens only before the class, so the entry from the other test may already exist.
    // This test therefore compares against the count it reads first, not against zero.
    int before = readEtc(Workstations.class).size();

    execute("workstation", "add");

    MatcherAssert.assertThat(readEtc(Workstations.class).size(), Matchers.equalTo(before));
  }

}
