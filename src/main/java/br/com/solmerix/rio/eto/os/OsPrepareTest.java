/*
 * Manual-group test that runs the os prepare command with the stage flag.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.eto.AbstractEtoTest;

import org.testng.annotations.Test;

@Test(groups = "manual")
public class OsPrepareTest extends AbstractEtoTest {

  public void stage() {
    execute("os", "prepare", "--stage");
  }

}
