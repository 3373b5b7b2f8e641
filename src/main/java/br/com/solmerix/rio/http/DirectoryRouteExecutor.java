/*
 * Serves files under a directory using the subpath argument. Any subpath with a ".." segment gets
 * not found. Otherwise the node at the subpath is looked up and dispatched through this visitor: a
 * file becomes an OK response with its content type, length and body, and a directory becomes not
 * found. An IOException while building the file response becomes an error response with the
 * message as plain text.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.io.Directory;
import br.com.solmerix.io.File;
import br.com.solmerix.io.Node;
import br.com.solmerix.io.NodeVisitor;

import java.io.IOException;

class DirectoryRouteExecutor implements NodeVisitor<Response>, RouteExecutor {
  
  private final Directory directory;
  
  public DirectoryRouteExecutor(Directory directory) {
    this.directory = directory;
  }

  @Override
  public Response execute(Request request, Arguments args) {
    // The catch-all part of the spec built by at(...).root(...) adds the only argument, since
    // fixed parts add none.
    String subpath = args.getString();
    
    if (leavesDirectory(subpath)) {
      return Response.builder().sayNotFound().build();
    }
    
    Node node = directory.nodeAt(subpath);
    
    return node.accept(this);
  }

  private static boolean leavesDirectory(String subpath) {
    // Splits on both '/' and '\', so "a\..\b" is rejected too. Only exact ".." segments count, so
    // "a..b" and "..." pass.
    for (String segment : subpath.split("[/\\\\]")) {
      if (segment.equals("..")) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Response visitDirectory(Directory directory) {
    return Response.builder().sayNotFound().build();
  }

  @Override
  public Response visitFile(File file) {
    // An IOException anywhere in this chain, for example from file.size(), falls through to the
    // plain-text error response below.
    try {
      return Response.builder().
          sayOk().
          contentType(ContentType.resolve(file)).
          contentLength(file.size()).
          messageBody(file).
          build();
    } catch (IOException e) {
      return Response.builder().
          sayError().
          contentType(ContentType.textPlain()).
          messageBody(e.getMessage()).
          build();
    }
  }

}
