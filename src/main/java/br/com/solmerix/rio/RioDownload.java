package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Downloads files of an HTTP server into a directory: add("a.tar") fetches http://server/a.tar to
 * dir/a.tar, map("rio/rio", "usr/bin/rio") to dir/usr/bin/rio.
 */
public class RioDownload {

  private final HttpServer server;

  private final Map<String, String> files = new LinkedHashMap<>();

  private Directory dir;

  RioDownload(HttpServer server) {
    this.server = server;
  }

  public RioDownload to(Directory dir) {
    this.dir = dir;
    return this;
  }

  public RioDownload add(String name) {
    return map(name, name);
  }

  public RioDownload map(String url, String target) {
    files.put(url, target);
    return this;
  }

  public void exec() {
    for (Map.Entry<String, String> file : files.entrySet()) {
      RioBootstrap.copy(server.urlAt(file.getKey()), dir.fileAt(file.getValue()));
    }
  }

}
