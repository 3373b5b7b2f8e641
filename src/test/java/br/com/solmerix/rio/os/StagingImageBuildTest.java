package br.com.solmerix.rio.os;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.emptyArray;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.not;

import br.com.solmerix.io.Directory;
import br.com.solmerix.io.Resource;
import br.com.solmerix.rio.boot.InitramfsGen;
import br.com.solmerix.rio.http.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.testng.annotations.Test;

/**
 * The image build against the stand-in mirror (stubs/gentoo-mirror). It mounts, so it runs in the
 * "mountns" group, whose JVM has a mount namespace of its own.
 */
public class StagingImageBuildTest {

  /**
   * timeOut is in milliseconds, so the build gets five minutes.
   */
  @Test(groups = "mountns", timeOut = 300000)
  public void initramfsGenLeavesTheBootFilesAndCleansUp() throws Exception {
    Directory mirrorDir = Directory.USER_HOME.dirAt("gentoo-mirror");
    assertThat(new ProcessBuilder("stubs/gentoo-mirror", mirrorDir.getAbsolutePath())
        .inheritIO().start().waitFor(), equalTo(0));
    Path rio = Paths.get(System.getProperty("user.home"), "rio");
    Path eto = rio.resolve("output/tftp/eto");
    new ProcessBuilder("rm", "-rf", eto.toString()).start().waitFor();

    int mirrorPort = StagingServerTest.freePort();
    HttpServer mirror = StagingServerTest.serve(mirrorDir, mirrorPort);
    StagingServer staging = new StagingServerBuilder(StagingServerTest.freePort())
        .addMirror("http://127.0.0.1:" + mirrorPort + "/").build();
    // The finally stops both servers even when the build throws.
    try {
      staging.execute(new InitramfsGen());
    } finally {
      staging.stop();
      mirror.stop();
    }

    assertThat(Files.exists(eto.resolve("vmlinuz")), equalTo(true));
    // pxelinux.0 must be a byte copy of the system's, and the default config a copy of the bundled
    // resource.
    assertThat(Files.readAllBytes(eto.resolve("pxelinux.0")),
        equalTo(Files.readAllBytes(Paths.get("/usr/lib/PXELINUX/pxelinux.0"))));
    assertThat(Files.exists(eto.resolve("ldlinux.c32")), equalTo(true));
    assertThat(Files.readAllBytes(eto.resolve("pxelinux.cfg/default")),
        equalTo(Resource.of("/eto/pxelinux.cfg.default").readAllBytes()));
    // File.list gives null for a missing folder, so rio/tmp must still exist, just empty.
    // mountinfo must then show nothing mounted under it.
    assertThat(rio.resolve("tmp").toFile().list(), emptyArray());
    assertThat(Files.readString(Paths.get("/proc/self/mountinfo")),
        not(containsString(rio.resolve("tmp").toString())));
  }

}
