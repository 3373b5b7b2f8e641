/*
 * Starts an HTTP server on a free port, with a directory route under /files and method routes for
 * GET and HEAD. It then speaks raw HTTP/1.1 over sockets and checks the exact bytes of each
 * response.
 */
package br.com.solmerix.rio.http;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.startsWith;

import br.com.solmerix.io.Directory;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class HttpServerTest {

  private int port;

  private HttpServer server;

  @BeforeClass
  public void start() throws IOException {
    Directory root = Directory.USER_HOME.dirAt("http-test");
    Files.writeString(root.dirAt("a").fileAt("hello.txt").toFile().toPath(), "hello");
    // Binding port 0 lets the system pick a free port. The socket is closed at once so the server
    // can bind it.
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    server = new HttpServerBuilder().port(port)
        .at("/files").root(root)
        .when(Method.GET).execute((request, args) -> Response.builder().sayOk()
            .contentType(ContentType.textPlain()).messageBody("any " + args.getString()).build())
        .when(Method.HEAD).execute(RouteExecutor.alwaysOk())
        .build().start();
  }

  @AfterClass(alwaysRun = true)
  public void stop() {
    server.stop();
  }

  @Test
  public void servesAFileUnderItsPrefixAndAnyPathThroughAMethodRoute() throws IOException {
    assertThat(send("GET /files/a/hello.txt"), equalTo("HTTP/1.1 200 OK\r\n"
        + "Content-Type: text/plain\r\nContent-Length: 5\r\n\r\nhello"));
    // Paths outside /files fall through to the GET route, whose args give the path without its
    // leading slash. That response has no Content-Length line.
    assertThat(send("GET /other/x"), equalTo("HTTP/1.1 200 OK\r\n"
        + "Content-Type: text/plain\r\n\r\nany other/x"));
  }

  @Test
  public void aPathLeavingTheDirectoryOrAFolderIsNotFound() throws IOException {
    // Going up past the served folder and naming a folder both give 404 instead of any content.
    assertThat(send("GET /files/a/../../x"), equalTo("HTTP/1.1 404 Not Found\r\n\r\n"));
    assertThat(send("GET /files/a"), equalTo("HTTP/1.1 404 Not Found\r\n\r\n"));
  }

  @Test
  public void headIsRoutedByItsMethod() throws IOException {
    assertThat(send("HEAD /files/a/hello.txt"), equalTo("HTTP/1.1 200 OK\r\n\r\n"));
  }

  @Test
  public void aFailingRequestGetsAnErrorAndTheServerGoesOn() throws IOException {
    // GET / fails inside the server with 500, and the next request is still served normally.
    assertThat(send("GET /"), startsWith("HTTP/1.1 500 Internal Server Error\r\n"));
    assertThat(send("GET /files/a/hello.txt"), startsWith("HTTP/1.1 200 OK\r\n"));
  }

  private String send(String requestLine) throws IOException {
    try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
      socket.setSoTimeout(5000);
      socket.getOutputStream().write((requestLine + " HTTP/1.1\r\nHost: test\r\n\r\n")
          .getBytes(StandardCharsets.US_ASCII));
      InputStream in = socket.getInputStream();
      // readAllBytes returns only when the server closes the connection. The five-second timeout
      // turns a server that keeps it open into a SocketTimeoutException instead of a hang.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

}
