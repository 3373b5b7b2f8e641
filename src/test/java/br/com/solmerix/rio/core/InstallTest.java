/*
 * Runs the install command against scratch directories under the user home and checks which files
 * land there. Class setup empties both directories and the core settings, starts two helper
 * processes and sets way.ssh.config; teardown stops the helpers. The install test checks a local
 * install, and the workstations test registers one workstation before installing with
 * --workstations.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.rio.FakeFiles;
import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.hamcrest.MatcherAssert;
import org.hamcrest.Matchers;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

@Test
public class InstallTest extends AbstractRioTest {

  @Inject
  private RioDirs dirs;

  private Directory target;

  private Directory remote;

  /**
   * Installs into a scratch directory under the user home, emptied once per class.
   */
  @BeforeClass
  public void reset() {
    Directory userHome = dirs.userHome();

    target = userHome.dirAt("rio-install-test");
    target.deleteContents();

    // The stand-ins: fileserver.example is 127.0.0.1 in this JVM (Surefire's jdk.net.hosts.file),
    // the file server on port 80; sshd takes every workstation.
    remote = userHome.dirAt("rio-install-test-remote");
    remote.deleteContents();
    // Emptying core settings means the workstations test installs only to the workstation it adds
    // itself.
    dirs.userSettings().core().deleteContents();
    run("stubs/rio-fileserver", "target/install-files", "80");
    run("stubs/sshd-standin", "start", "target/install-sshd", "2211");
    System.setProperty("way.ssh.config", new File("target/install-sshd/ssh_config").getAbsolutePath());
  }

  /**
   * alwaysRun makes this teardown run even when setup or a test fails, so the helper processes are
   * not left running.
   */
  @AfterClass(alwaysRun = true)
  public void stop() {
    run("stubs/fileserver", "stop", "target/install-files");
    run("stubs/sshd-standin", "stop", "target/install-sshd");
  }

  public void install() {
    execute("install", "--prepare", "--local", "--target", target.getAbsolutePath());

    // Exactly one regular file, named rio, must land in usr/bin under the target.
    Directory bin = target.dirAt("usr/bin");
    List<File> files = bin.find().typef().list();
    List<String> res = FakeFiles.toFilenames(files);

    MatcherAssert.assertThat(res.size(), Matchers.equalTo(1));
    MatcherAssert.assertThat(res.get(0), Matchers.equalTo("rio"));
  }

  public void workstations() {
    execute("workstation", "add", "ws1", "127.0.0.1");
    execute("install", "--prepare", "--workstations", "--target", remote.getAbsolutePath());

    List<String> res = FakeFiles.toFilenames(listFiles(remote));

    MatcherAssert.assertThat(res, Matchers.containsInAnyOrder("rio", "rio.jar"));
  }

  private static void run(String... command) {
    try {
      // inheritIO sends the helper's output to the test console and waitFor blocks until it exits;
      // a nonzero status fails the assertion, with the joined command as its reason.
      int status = new ProcessBuilder(command).inheritIO().start().waitFor();
      MatcherAssert.assertThat(String.join(" ", command), status, Matchers.equalTo(0));
    } catch (IOException | InterruptedException e) {
      // A start failure or an interrupted wait becomes an AssertionError, so callers need not
      // declare checked exceptions.
      throw new AssertionError(e);
    }
  }

}
