/*
 * Runs "bdo install" against a file server that is started on a free port over a temp directory
 * filled by stubs/bdo-files. It then checks the staged conf file's lines, the init script's
 * execute bit and the data directory's owner. The server is stopped and the temp tree deleted in
 * finally, whatever the outcome.
 */
package br.com.solmerix.rio.bdo;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.is;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.way.base.io.Directory;

import com.google.common.io.MoreFiles;
import com.google.common.io.RecursiveDeleteOption;
import com.google.inject.Inject;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.testng.annotations.Guice;
import org.testng.annotations.Test;

/**
 * bdo install stages an instance from the file server stand-in (stubs/bdo-files served by
 * stubs/fileserver); it sets owners, so it runs as root, as CI does.
 */
@Test
@Guice(modules = {BdoTestModule.class})
public class BdoInstallTest extends AbstractRioTest {

  @Inject
  private BdoDirs dirs;

  public void install_stages_the_instance() throws Exception {
    Path files = Files.createTempDirectory("bdo-files");
    // freePort closes its probe socket before returning, so the port is only likely free; another
    // process can take it before the file server binds.
    String port = String.valueOf(freePort());
    run("stubs/bdo-files", files.toString(), "test");
    run("stubs/fileserver", "start", files.toString(), port);
    try {
      Directory installVar = dirs.bdoVar().dirAt("mysql-0");
      // Clearing mysql-0 first keeps files from an earlier run from satisfying the assertions.
      installVar.deleteContents();

      execute("bdo", "install", "--port", "5000", "--name", "0",
          "--server", "127.0.0.1:" + port, "--version", "test");

      assertFileLines(installVar.fileAt("etc/conf.d/mysql-0"), "/res/bdo/install/conf-d-mysql");
      assertThat(installVar.fileAt("etc/init.d/mysql-0").canExecute(), is(true));
      Path data = installVar.fileAt("var/lib/mysql/mysql-0/mysql").toPath();
      assertThat(Files.getOwner(data).getName(), equalTo("mysql"));
    } finally {
      run("stubs/fileserver", "stop", files.toString());
      MoreFiles.deleteRecursively(files, RecursiveDeleteOption.ALLOW_INSECURE);
    }
  }

  private static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  private static void run(String... command) throws Exception {
    // Any nonzero exit fails the test, and inheritIO sends the child's output to the test's
    // console.
    assertThat(new ProcessBuilder(command).inheritIO().start().waitFor(), equalTo(0));
  }

}
