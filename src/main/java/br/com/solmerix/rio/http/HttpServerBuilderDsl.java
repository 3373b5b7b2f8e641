/*
 * Fluent grammar for registering routes. at(path).root(dir) serves a directory. when(method)
 * either executes for every path or, through at(path), for a fixed path. Every step returns here,
 * where build is also available.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.io.Directory;

public interface HttpServerBuilderDsl extends CanBuild<HttpServer> {

  HttpServerBuilderAt at(String path);
  
  HttpServerBuilderWhen when(Method method);
  
  static interface HttpServerBuilderWhenAt {
    HttpServerBuilderDsl execute(RouteExecutor executor);
  }
  
  static interface HttpServerBuilderWhen {
    HttpServerBuilderWhenAt at(String path);
    HttpServerBuilderDsl execute(RouteExecutor executor);
  }
  
  static interface HttpServerBuilderAt {
    HttpServerBuilderDsl root(Directory directory);
  }

}
