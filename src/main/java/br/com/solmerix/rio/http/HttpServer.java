package br.com.solmerix.rio.http;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles connections one at a time on a single worker thread until stop is called or the
 * listening channel fails.
 */
public class HttpServer {
  
  private final Channel channel;

  private final RouteRegistry routeRegistry;

  private final ExecutorService executor;

  HttpServer(Channel channel, RouteRegistry routeRegistry) {
    this.channel = channel;
    this.routeRegistry = routeRegistry;

    // A single thread means requests are parsed, routed and answered strictly one after another.
    executor = Executors.newSingleThreadExecutor();
  }

  public HttpServer start() {
    executor.submit(new Lifecycle());
    return this;
  }

  public HttpServer stop() {
    try {
      channel.close();
    } catch (IOException e) {
      e.printStackTrace();
      return this;
    } finally {
      // Runs even when close fails, so the loop sees isShutdown on its next check.
      executor.shutdown();
    }

    return this;
  }

  private void accept() throws IOException {
    // An IOException from the listening channel goes to the caller, which stops the server.
    // Try-with-resources closes each socket after the response. An IOException from that
    // connection is printed and the loop goes on. A RuntimeException while routing gives that
    // request an error response, and the loop goes on too.
    Socket socket = channel.accept();
    try (socket) {
      try {
        socket.
            parse().
            resolve(routeRegistry).
            execute().
            respond(socket);
      } catch (RuntimeException e) {
        e.printStackTrace();
        Response.builder().sayError().build().respond(socket);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private class Lifecycle implements Runnable {
    @Override
    public void run() {
      // Keeps looping until stop has shut the executor down.
      while (!executor.isShutdown()) {
        try {
          accept();
        } catch (IOException ex) {
          ex.printStackTrace();
          stop();
        }
      }
    }
  }

}
