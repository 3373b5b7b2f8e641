/*
 * Tests the staging server and the tools around it, each test standing alone. The mirror test runs
 * a plain HTTP server as upstream, fetches through the staging server, and then checks the on-disk
 * cache. The other tests cover a script with variables, unpacking an xz stage3 from a served
 * mirror tree, and reading a bash shell's output. Files are written under the user's home
 * directory and are not removed afterwards. Ports come from freePort, and HTTP calls go through
 * open, which get and status share.
 */
package br.com.solmerix.rio.os;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;

import br.com.solmerix.io.Directory;
import br.com.solmerix.rio.http.HttpServer;
import br.com.solmerix.rio.http.HttpServerBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.Test;

public class StagingServerTest {

  /**
   * Binding to port 0 lets the OS pick a free port. The socket closes on return, so the number can
   * be handed to a server started next.
   */
  static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /**
   * The server serves the directory's files under "/" and is already started, so the caller must
   * stop it.
   */
  static HttpServer serve(Directory directory, int port) {
    return new HttpServerBuilder().port(port).at("/").root(directory).build().start();
  }

  @Test
  public void theMirrorFetchesAMissingFileOnceAndServesItFromTheCache() throws IOException {
    Directory upstreamDir = Directory.USER_HOME.dirAt("upstream");
    // dirAt creates distfiles, so writeString has a parent directory; the file exists only
    // upstream, never in the staging cache beforehand.
    Files.writeString(upstreamDir.dirAt("distfiles").fileAt("only-upstream.txt").toFile().toPath(),
        "upstream bytes");
    int upstreamPort = freePort();
    int port = freePort();
    HttpServer upstream = serve(upstreamDir, upstreamPort);
    StagingServer staging = new StagingServerBuilder(port)
        .addMirror("http://127.0.0.1:" + upstreamPort + "/").build().start();
    try {
      // The staging server doesn't have the file yet, so this first GET has to go through the
      // configured mirror.
      assertThat(get(port, "/distfiles/only-upstream.txt"), equalTo("upstream bytes"));
      // The cached copy sits under user.home/rio/cache at the same relative path as the request.
      Path cached = Paths.get(System.getProperty("user.home"), "rio/cache/distfiles/only-upstream.txt");
      assertThat(Files.readString(cached), equalTo("upstream bytes"));

      // With upstream down, the next GET can only succeed if it is answered from the cache.
      upstream.stop();
      assertThat(get(port, "/distfiles/only-upstream.txt"), equalTo("upstream bytes"));
      // A path that climbs out of the served tree with ".." gets 404 rather than content.
      assertThat(status(port, "/distfiles/../../x"), equalTo(404));
    } finally {
      staging.stop();
      upstream.stop();
    }
  }

  @Test
  public void aScriptFillsItsVariablesAndReportsAFailingStatement() throws Exception {
    List<String> lines = new ArrayList<>();
    // Statements hold $name placeholders that set fills in. Output lines go to the list, and the
    // result carries the failing statement's status: echo prints one line, then test -e on a
    // missing path exits 1 and prints nothing.
    Result result = new ScriptBuilder()
        .addStatement("echo $greeting")
        .addStatement("test -e $missing")
        .build()
        .execution()
        .set("greeting", "hello world")
        .set("missing", "/nonexistent")
        .redirectOutput(lines::add)
        .execute();

    assertThat(lines, contains("hello world"));
    assertThat(result.exitValue(), equalTo(1));
  }

  @Test
  public void anXzCompressedStage3IsUnpacked() throws Exception {
    Directory mirrorDir = Directory.USER_HOME.dirAt("xz-mirror");
    Files.writeString(mirrorDir.dirAt("root/etc").fileAt("gentoo-release").toFile().toPath(), "Gentoo");
    String autobuilds = mirrorDir.dirAt("releases/amd64/autobuilds").getAbsolutePath();
    // Creates the x folder so tar can write the archive there; tar's J flag makes it
    // xz-compressed.
    mirrorDir.dirAt("releases/amd64/autobuilds/x");
    assertThat(new ProcessBuilder("tar", "cJf", autobuilds + "/x/stage3-amd64-xz.tar.xz", "-C",
        mirrorDir.dirAt("root").getAbsolutePath(), ".").start().waitFor(), equalTo(0));
    // The index lists the archive relative to autobuilds after a "#" comment line, in the form the
    // stage3 lookup reads.
    Files.writeString(Paths.get(autobuilds, "latest-stage3-amd64.txt"), "# Latest\nx/stage3-amd64-xz.tar.xz 1\n");
    int mirrorPort = freePort();
    HttpServer mirror = serve(mirrorDir, mirrorPort);
    Stage3 stage3 = null;
    try {
      // amd64().stage3() downloads and unpacks the archive named in the index; the test then reads
      // a file from the unpacked tree.
      stage3 = new StagingServerBuilder(freePort()).addMirror("http://127.0.0.1:" + mirrorPort + "/")
          .build().amd64().stage3();
      assertThat(Files.readString(stage3.fileAt("etc/gentoo-release").toFile().toPath()), equalTo("Gentoo"));
    } finally {
      mirror.stop();
      if (stage3 != null) {
        // stage3 stays null if fetching failed, and then there is nothing to clean up.
        stage3.cleanup();
      }
    }
  }

  /**
   * The timeout fails the test instead of hanging if output without a trailing newline is never
   * delivered.
   */
  @Test(timeOut = 10000)
  public void aShellCommandWhoseOutputLacksANewlineEnds() throws Exception {
    ChrootProcess shell = new ChrootProcess(new ProcessBuilder("bash").start());
    shell.start();
    try {
      shell.execute("printf no-newline");
      shell.execute("echo next");
      // Both outputs come back joined by the platform line separator, with none at the end.
      assertThat(shell.readOutput(), equalTo("no-newline" + System.lineSeparator() + "next"));
    } finally {
      shell.stop();
    }
  }

  private static String get(int port, String path) throws IOException {
    HttpURLConnection connection = open(port, path);
    // HttpURLConnection throws IOException from getInputStream for an error status, so get suits
    // only successful requests.
    return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  private static int status(int port, String path) throws IOException {
    // getResponseCode returns 404 without throwing, which is why the 404 check uses status.
    return open(port, path).getResponseCode();
  }

  private static HttpURLConnection open(int port, String path) throws IOException {
    HttpURLConnection connection =
        (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
    // Only a read timeout is set, so a server that accepts but never answers fails the test after
    // 10 seconds.
    connection.setReadTimeout(10000);
    return connection;
  }

}
