/*
 * Stand-in for the maker's br.com.solmerix.io.Directory (not available): a directory on disk. A
 * leading "/" in a path is relative to the directory; dirAt creates the directory.
 */
package br.com.solmerix.io;

import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.file.Files;

public class Directory implements Node {

  public static final Directory USER_HOME = new Directory(new java.io.File(System.getProperty("user.home")));

  private final java.io.File file;

  private Directory(java.io.File file) {
    this.file = file;
  }

  public Directory dirAt(String path) {
    java.io.File dir = resolve(path);
    try {
      Files.createDirectories(dir.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return new Directory(dir);
  }

  public File fileAt(String path) {
    return File.of(resolve(path));
  }

  /**
   * A directory when one is there, else a file (which may not exist).
   */
  public Node nodeAt(String path) {
    java.io.File node = resolve(path);
    return node.isDirectory() ? new Directory(node) : File.of(node);
  }

  @Override
  public <R> R accept(NodeVisitor<R> visitor) {
    return visitor.visitDirectory(this);
  }

  @Override
  public boolean exists() {
    return file.isDirectory();
  }

  public String getAbsolutePath() {
    return file.getAbsolutePath();
  }

  public java.io.File toFile() {
    return file;
  }

  @Override
  public String toString() {
    return file.getPath();
  }

  private java.io.File resolve(String path) {
    return new java.io.File(file, path.startsWith("/") ? path.substring(1) : path);
  }

}
