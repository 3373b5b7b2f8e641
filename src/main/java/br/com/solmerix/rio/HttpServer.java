/*
 * Builds http URLs under a server path such as files.example/sao/os/1.0, and downloads a single
 * file from it into a directory, with RioBootstrap.copy doing the transfer.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Throwables;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpServer {

  private final String server;

  private HttpServer(String server) {
    this.server = server;
  }

  public static HttpServer at(String server) {
    return new HttpServer(server);
  }

  public URL urlAt(String url) {
    try {
      String spec = String.format("http://%s/%s", server, url);
      return new URL(spec);
    } catch (MalformedURLException e) {
      throw Throwables.propagate(e);
    }
  }

  public HttpServerDownload download(String url) {
    return new HttpServerDownload(url);
  }

  public class HttpServerDownload {

    private final URL url;

    private final String name;

    public HttpServerDownload(String url) {
      this.url = urlAt(url);

      // The local name keeps the last slash: "a/b.tar" gives "/b.tar", while a url without a
      // slash, or with one only at its start, is used whole.
      String name = url;
      int index = url.lastIndexOf('/');
      if (index > 0) {
        name = url.substring(index);
      }
      this.name = name;
    }

    public void toDir(Directory target) {
      File file = target.fileAt(name);
      RioBootstrap.copy(url, file);
    }

  }

}
