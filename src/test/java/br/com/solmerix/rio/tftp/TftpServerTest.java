/*
 * Starts one TFTP server before the class over a temp directory of random files sized 0, 5, 512
 * and 100000 bytes, then fetches them three ways. TftpClient fetches from it directly, a hand-made
 * socket answers a request with an error, and curl fetches with and without TFTP options. All
 * tests share the server, its port and the directory, and after the class the server is stopped
 * and the directory is deleted.
 */
package br.com.solmerix.rio.tftp;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;
import static org.testng.Assert.expectThrows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class TftpServerTest {

  /**
   * Chosen when the instance is built, so every test and the server agree on one port.
   */
  private final int port = freePort();

  private Path dir;

  private TftpServer server;

  @BeforeClass
  public void startServer() throws Exception {
    dir = Files.createTempDirectory("netboot-tftp");
    // Seed 1 gives the same file contents on every run.
    Random random = new Random(1);
    // The sizes probe block edges: 0 and 512 both end in an empty final block, and 100000 needs
    // 195 full 512-byte blocks plus one of 160 bytes.
    for (int size : new int[] {0, 5, 512, 100000}) {
      byte[] bytes = new byte[size];
      random.nextBytes(bytes);
      Files.write(dir.resolve("f" + size), bytes);
    }
    server = new TftpServerBuilder()
        .localhost(port)
        .dataProvider(filename -> Files.readAllBytes(dir.resolve(filename)))
        .build()
        .start();
  }

  /**
   * alwaysRun stops the server and deletes the files even after a failed test.
   */
  @AfterClass(alwaysRun = true)
  public void stopServer() throws Exception {
    server.stop();
    // Files are deleted first, curl outputs included, because Files.delete fails on a directory
    // that is not empty.
    try (var files = Files.list(dir)) {
      for (Path file : (Iterable<Path>) files::iterator) {
        Files.delete(file);
      }
    }
    Files.delete(dir);
  }

  @Test
  public void clientGetsFilesByteForByte() throws Exception {
    TftpClient client = TftpClient.get(freePort());
    try {
      for (String name : new String[] {"f0", "f5", "f512", "f100000"}) {
        // The name is the assertion's reason, so a failure shows which size broke.
        assertThat(name, client.get(name, port), equalTo(Files.readAllBytes(dir.resolve(name))));
      }
      // A missing file reaches the client as FileNotFoundTftpException.
      expectThrows(FileNotFoundTftpException.class, () -> client.get("missing", port));
    } finally {
      client.stop();
    }
  }

  /**
   * The timeout ends the test if the client keeps waiting after the error.
   */
  @Test(timeOut = 20000)
  public void anAccessViolationEndsTheGet() throws Exception {
    TftpClient client = TftpClient.get(freePort());
    // This socket plays the server: it takes one request and replies from its own port.
    try (DatagramSocket denier = new DatagramSocket(0)) {
      new Thread(() -> {
        try {
          DatagramPacket request = new DatagramPacket(new byte[512], 512);
          denier.receive(request);
          byte[] error = {0, 5, 0, 2, 'n', 'o', 0};
          // Replying to the request's socket address sends the packet to the client's port; the
          // test expects its text "no" as the exception message.
          denier.send(new DatagramPacket(error, error.length, request.getSocketAddress()));
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }).start();

      TftpException e = expectThrows(TftpException.class, () -> client.get("f5", denier.getLocalPort()));
      assertThat(e.getMessage(), equalTo("no"));
    } finally {
      client.stop();
    }
  }

  /**
   * Curl sends the blksize and tsize options, so its transfer starts with an OACK; without
   * options it starts with the first block.
   */
  @Test
  public void curlGetsTheSameBytesWithAndWithoutOptions() throws Exception {
    for (String option : new String[] {"--tftp-blksize=1024", "--tftp-no-options"}) {
      Path out = dir.resolve("curl" + option);
      // Splitting on "=" gives "--tftp-blksize", "1024" or just "--tftp-no-options".
      List<String> command = new ArrayList<>(List.of(option.split("=")));
      command.addAll(0, List.of("curl", "-sS", "--max-time", "20", "-o", out.toString()));
      command.add("tftp://127.0.0.1:" + port + "/f100000");

      // inheritIO shows curl's own errors; exit status 0 means the transfer completed.
      assertThat(option, new ProcessBuilder(command).inheritIO().start().waitFor(), equalTo(0));
      assertThat(option, Files.readAllBytes(out), equalTo(Files.readAllBytes(dir.resolve("f100000"))));
    }
  }

  /**
   * This is the UDP counterpart of a port lookup; checked exceptions are wrapped because the port
   * field's initializer calls it.
   */
  private static int freePort() {
    try (DatagramSocket socket = new DatagramSocket(0)) {
      return socket.getLocalPort();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

}
