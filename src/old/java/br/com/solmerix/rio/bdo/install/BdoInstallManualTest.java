/*
 * Runs the "bdo install" command for an instance named 0 on port 5000, then checks that the
 * generated conf.d file matches a stored resource line by line.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.rio.bdo.BdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

@Test(groups = "manual")
public class BdoInstallManualTest extends AbstractRioTest {
  
  @Inject private BdoDirs dirs;
  
  private Directory installVar;
  
  @BeforeClass
  public void setupDirs() {
    Directory bdoVar = dirs.bdoVar();
    
    installVar = bdoVar.dirAt("mysql-0");
    
    // Emptying the directory first means the file checked later can only come from this run.
    installVar.deleteContents();
    
    execute(
        "bdo", "install",
        "--port", "5000",
        "--name", "0"
    );
  }
  
  public void prepare() {
    File confd = installVar.fileAt("etc/conf.d/mysql-0");
    assertFileLines(confd, "/res/bdo/install/conf-d-mysql");
  }

}
