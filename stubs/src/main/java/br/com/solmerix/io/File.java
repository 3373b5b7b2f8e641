/*
 * Stand-in for the maker's br.com.solmerix.io.File (not available): a regular file on disk.
 */
package br.com.solmerix.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File extends ByteSource implements Node {

  private final java.io.File file;

  private File(java.io.File file) {
    this.file = file;
  }

  public static File of(java.io.File file) {
    return new File(file);
  }

  @Override
  public <R> R accept(NodeVisitor<R> visitor) {
    return visitor.visitFile(this);
  }

  @Override
  public boolean exists() {
    return file.exists();
  }

  @Override
  public InputStream openStream() throws IOException {
    return Files.newInputStream(file.toPath());
  }

  /**
   * Throws java.nio.file.NoSuchFileException for a missing file.
   */
  @Override
  public byte[] readAllBytes() throws IOException {
    return Files.readAllBytes(file.toPath());
  }

  @Override
  public long size() throws IOException {
    return Files.size(file.toPath());
  }

  public java.io.File toFile() {
    return file;
  }

  public void write(ByteSource source) throws IOException {
    try (InputStream in = source.openStream()) {
      write(in);
    }
  }

  public void write(InputStream in) throws IOException {
    Files.createDirectories(file.toPath().toAbsolutePath().getParent());
    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  @Override
  public String toString() {
    return file.getPath();
  }

}
