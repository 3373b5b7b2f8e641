/*
 * Checks that the phpmyadmin command writes its config for three MySQL instances on ports 9000 to
 * 9002, comparing the written file with a stored resource.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

import org.testng.annotations.Guice;
import org.testng.annotations.Test;

@Test
@Guice(modules = {BdoTestModule.class})
public class BdoPhpmyadminTest extends AbstractRioTest {

  @Inject
  private BdoPhpmyadminCommand command;

  public void should_create_config() {
    BdoInstances bdos = BdoInstances.of().
        add(BdoInstance.mysql().named("eclipse").port(9000).build()).
        add(BdoInstance.mysql().named("jetty").port(9001).build()).
        add(BdoInstance.mysql().named("backup").port(9002).build());

    Directory tmp = Directory.JAVA_IO_TMPDIR;

    // configure writes below the given root, so the file is read from var/www under the temp
    // directory rather than the system path.
    command.configure(bdos, tmp);

    File res = tmp.fileAt("var/www/localhost/htdocs/phpmyadmin/config.inc.php");

    assertFileLines(res, "/res/bdo/phpmyadmin/config.inc.php");
  }

}
