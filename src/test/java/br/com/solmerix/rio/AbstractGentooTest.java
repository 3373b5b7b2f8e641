package br.com.solmerix.rio;

import static org.testng.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Base for tests of the Gentoo os commands, run in stubs/sandbox (group mountns): the file server
 * on files.example:80 over /var/www/localhost/htdocs (the tree of stubs/gentoo-files, rio's
 * launcher and jar as placeholders) and the sshd stand-in, started once and ended with the
 * sandbox.
 */
@Test(groups = "mountns")
public abstract class AbstractGentooTest extends AbstractRioTest {

  protected static final String HTDOCS = "/var/www/localhost/htdocs";

  protected static final String VERSION = RioVersion.VERSION.get();

  private static boolean started;

  @BeforeClass
  public void standIns() throws Exception {
    synchronized (AbstractGentooTest.class) {
      if (!started) {
        run("stubs/gentoo-files", HTDOCS, VERSION, "sao", "iro", "eto");
        run("mkdir", "-p", HTDOCS + "/rio");
        run("touch", HTDOCS + "/rio/rio", HTDOCS + "/rio/rio.jar");
        run("stubs/fileserver", "start", HTDOCS, "80");
        run("stubs/sshd-standin", "start", "/tmp/gentoo-ssh");
        System.setProperty("way.ssh.config", "/tmp/gentoo-ssh/ssh_config");
        started = true;
      }
    }
  }

  protected static String mounts() {
    try {
      return Files.readString(new File("/proc/self/mounts").toPath());
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  protected static List<String> run(String... command) throws Exception {
    Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT)
        .start();
    List<String> out = new String(process.getInputStream().readAllBytes()).lines().toList();
    assertEquals(process.waitFor(), 0, String.join(" ", command));
    return out;
  }

}
