/*
 * Each test starts Rio.main in a child java process with user.home set to a fresh temp directory
 * and a single argument, either a script file path or inline script text. It then asserts on the
 * child's merged output and on files under home/.rio/var, where workingDir resolves. Downloads
 * come from a local HttpServer on a loopback port chosen by the system. The temp home is made
 * before and deleted after every test, so no test sees another's files.
 */
package br.com.solmerix.rio.core.main;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;

import com.google.common.io.MoreFiles;
import com.google.common.io.RecursiveDeleteOption;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

/**
 * Runs Rio.main in a child JVM whose home is a temporary folder, as a user starts it.
 */
public class RioTest {

  private Path home;

  @BeforeMethod
  public void makeHome() throws Exception {
    home = Files.createTempDirectory("rio-home");
  }

  @AfterMethod
  public void deleteHome() throws Exception {
    // ALLOW_INSECURE lets the recursive delete proceed on file systems without secure directory
    // streams.
    MoreFiles.deleteRecursively(home, RecursiveDeleteOption.ALLOW_INSECURE);
  }

  @Test
  public void scriptFileDownloadsExtractsAndRunsTheP2Director() throws Exception {
    Path eclipse = Files.createDirectories(home.resolve("src/eclipse"));
    // COPY_ATTRIBUTES keeps the stub's execute permission, which survives the tar round trip and
    // is asserted after extraction.
    Files.copy(Paths.get("stubs/eclipse/eclipse"), eclipse.resolve("eclipse"),
        StandardCopyOption.COPY_ATTRIBUTES);
    Path archive = home.resolve("src/eclipse.tar.gz");
    // -C makes "eclipse" the top entry, so extracting into dir creates dir/eclipse, which the
    // script then opens with dirAt.
    new ProcessBuilder("tar", "czf", archive.toString(), "-C", eclipse.getParent().toString(),
        "eclipse").inheritIO().start().waitFor();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // Every path gets the same archive, so the script's "/eclipse.tar.gz" URL needs no route of
    // its own.
    server.createContext("/", exchange -> {
      byte[] bytes = Files.readAllBytes(archive);
      exchange.sendResponseHeaders(200, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    try {
      String url = "http://127.0.0.1:" + server.getAddress().getPort();
      Path script = Files.writeString(home.resolve("eclipse.rio"), String.join("\n",
          "dir = fs.workingDir(\"eclipse\")",
          "archive = http.get(\"" + url + "/eclipse.tar.gz\").saveTo(dir)",
          "tar.extract(archive).gunzip().toDir(dir)",
          "eclipseDir = dir.dirAt(\"eclipse\")",
          "p2director(eclipseDir).repository(\"" + url + "/updates\").installIU(\"a.feature\").execute()",
          "sysout.println(\"done\")"));

      String out = run(script.toString());

      Path extracted = home.resolve(".rio/var/eclipse/eclipse");
      assertThat(Files.isExecutable(extracted.resolve("eclipse")), is(true));
      // The stub eclipse is expected to record its arguments, without the executable path, as a
      // single line in p2director.log beside it.
      assertThat(Files.readString(extracted.resolve("p2director.log")), equalTo(
          "-application org.eclipse.equinox.p2.director -noSplash -repository " + url
              + "/updates -installIU a.feature\n"));
      assertThat(out, containsString("done"));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void aDownloadIsSavedUnderItsNameWithoutTheQuery() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // The declared length of 2 matches the two bytes of "ok" written next.
      exchange.sendResponseHeaders(200, 2);
      exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
      exchange.close();
    });
    server.start();
    try {
      // The assertion expects the query "?v=1" to be left out of the saved name, so the file is
      // a.txt.
      run("d = fs.workingDir(\"q\") http.get(\"http://127.0.0.1:" + server.getAddress().getPort()
          + "/a.txt?v=1\").saveTo(d)");

      assertThat(Files.readString(home.resolve(".rio/var/q/a.txt")), equalTo("ok"));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void inlineScriptCallsWithoutReceiverAndOnAVariable() throws Exception {
    // Two calls share one line: d.dirAt on a variable and println with no receiver; statements are
    // separated only by spaces.
    String out = run("d = fs.workingDir(\"inline\") d.dirAt(\"sub\") println(\"made\")");

    assertThat(Files.isDirectory(home.resolve(".rio/var/inline/sub")), is(true));
    assertThat(out, containsString("made"));
  }

  @Test
  public void unknownComponentFailsToCompileBeforeAnythingRuns() throws Exception {
    String out = run("println(\"before\") nope.dirAt(\"x\")");

    // "before" is absent, which shows the whole script is rejected before its first statement
    // runs.
    assertThat(out, containsString("IllegalArgumentException: nope"));
    assertThat(out, not(containsString("before")));
  }

  @Test
  public void failingCallSkipsTheRestOfItsChainAndLaterStatementsRun() throws Exception {
    // A plain file named blocker under .rio/var makes workingDir("blocker") fail. The chained
    // dirAt calls are then skipped, while the println after them still runs.
    Files.createFile(Files.createDirectories(home.resolve(".rio/var")).resolve("blocker"));

    String out = run("fs.workingDir(\"blocker\").dirAt(\"a\").dirAt(\"b\") println(\"after\")");

    assertThat(out, containsString("FileAlreadyExistsException"));
    assertThat(out, containsString("after"));
  }

  private String run(String arg) throws Exception {
    // redirectErrorStream merges stderr into stdout, so exception names appear in the returned
    // text.
    Process process = new ProcessBuilder(
        Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"),
        Rio.class.getName(), arg)
        .redirectErrorStream(true)
        .start();
    // Output is read fully before waitFor, so the child cannot block on a full pipe. The exit code
    // is not used, and the tests judge the run by its output alone.
    String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    process.waitFor();
    return out;
  }

}
