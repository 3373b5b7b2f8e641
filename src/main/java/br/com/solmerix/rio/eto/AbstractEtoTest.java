/*
 * Base for TestNG test classes that Guice builds from EtoTestModule. Once per class, before its
 * tests run, it stores the injected dirs' user settings in a field that classes in this package
 * can read.
 */
package br.com.solmerix.rio.eto;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.rio.RioDirsUserSettings;

import com.google.inject.Inject;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Guice;
import org.testng.annotations.Test;

@Test
@Guice(modules = EtoTestModule.class)
public abstract class AbstractEtoTest extends AbstractRioTest {

  @Inject
  private RioDirs dirs;

  RioDirsUserSettings userSettings;

  @BeforeClass
  public void setupDirs() {
    userSettings = dirs.userSettings();
  }

}
