/*
 * Local HTTP server on a given port that answers GET requests from a file cache and fills the
 * cache from a MirrorList on a miss. A request path with a ".." segment gets not found. An
 * existing cache file is sent with its size and content type. Otherwise the path is fetched from
 * the mirrors, written to the cache file and then sent. I/O errors become an error response that
 * carries the message as plain text.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.File;
import br.com.solmerix.io.Url;
import br.com.solmerix.rio.http.Arguments;
import br.com.solmerix.rio.http.ContentType;
import br.com.solmerix.rio.http.HttpServer;
import br.com.solmerix.rio.http.HttpServerBuilder;
import br.com.solmerix.rio.http.Method;
import br.com.solmerix.rio.http.Request;
import br.com.solmerix.rio.http.Response;
import br.com.solmerix.rio.org.RioIo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class Mirror {

  private final int port;

  private final RioIo io;

  private final MirrorList mirror;

  /**
   * Null until start is called; stop checks for that.
   */
  private HttpServer http;

  public Mirror(int port, RioIo io, MirrorList mirror) {
    this.port = port;
    this.io = io;
    this.mirror = mirror;
  }

  public Mirror start() {
    http = new HttpServerBuilder()
        .port(port)
        .when(Method.GET)
        .execute(this::executor)
        .build()
        .start();

    return this;
  }

  public void stop() {
    if (http != null) {
      http.stop();
    }
  }

  public List<Url> urlList(String path) {
    return mirror.urlList(path);
  }

  private Response executor(Request request, Arguments args) {
    // This string is the request path. It serves both as the cache key and as the suffix appended
    // to each mirror spec.
    String path = args.getString();

    if (!staysInsideCache(path)) {
      return Response.builder()
          .sayNotFound()
          .build();
    }

    File file = io.cacheFile(path);

    return file.exists()
        ? tryToSend(file)
        : tryToGet(file, path);
  }

  private static boolean staysInsideCache(String path) {
    // Splits on both slash and backslash, so "a/../b" and "a\..\b" are both rejected. A ".."
    // inside a name, such as "a..b", is allowed.
    for (String segment : path.split("[/\\\\]")) {
      if (segment.equals("..")) {
        return false;
      }
    }

    return true;
  }

  private Response tryToGet(File file, String path) {
    try (InputStream in = mirror.openStream(path)) {

      // openStream returns null when every mirror failed or none is configured.
      if (in == null) {
        return Response.builder()
            .sayNotFound()
            .build();
      }

      file.write(in);

      return tryToSend(file);
    } catch (IOException e) {
      return Response.builder()
          .sayError()
          .contentType(ContentType.textPlain())
          .messageBody(e.getMessage())
          .build();
    }
  }

  private Response tryToSend(File file) {
    try {
      return Response.builder()
          .sayOk()
          .contentLength(file.size())
          .contentType(ContentType.resolve(file))
          .messageBody(file)
          .build();
    } catch (IOException e) {
      return Response.builder()
          .sayError()
          .contentType(ContentType.textPlain())
          .messageBody(e.getMessage())
          .build();
    }
  }

}
