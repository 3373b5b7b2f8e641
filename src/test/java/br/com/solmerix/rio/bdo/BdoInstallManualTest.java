/*
 * Manual-group test that, once before its tests, empties the mysql-0 directory and installs a bdo
 * MySQL instance named 0 on port 5000. It then compares the generated conf.d file with a stored
 * resource.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Guice;
import org.testng.annotations.Test;

@Test(groups = "manual")
@Guice(modules = {BdoTestModule.class})
public class BdoInstallManualTest extends AbstractRioTest {

  @Inject
  private BdoDirs dirs;

  private Directory installVar;

  @BeforeClass
  public void setupDirs() {
    Directory bdoVar = dirs.bdoVar();

    installVar = bdoVar.dirAt("mysql-0");
    // Emptying first means the file that is checked can only come from this run's install.
    installVar.deleteContents();

    execute("bdo", "install", "--port", "5000", "--name", "0");
  }

  public void prepare() {
    File confd = installVar.fileAt("etc/conf.d/mysql-0");

    assertFileLines(confd, "/res/bdo/install/conf-d-mysql");
  }

}
