/*
 * Wraps a File with whole-file access: toString reads it as UTF-8, openStream gives buffered
 * bytes, and write replaces its content.
 */
package br.com.solmerix.rio.core.fs;

import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.testing.Testables;

import com.google.common.base.Charsets;
import com.google.common.base.Throwables;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides access to the File System.
 *
 */
@RioType
public class FsFile implements Testable<FsFile> {
  
  private final File file;
  
  private FsFile(File file) {
    this.file = file;
  }

  static FsFile wrap(File file) {
    return new FsFile(file);
  }
  
  @Override
  public boolean isEqual(FsFile that) {
    return Testables.isEqualHelper()
        .equal(file, that.file)
        .result();
  }
  
  /**
   * Does file I/O on every call; an IOException comes back unchecked through Throwables.propagate,
   * so printing an FsFile can throw.
   */
  @Override
  public String toString() {
    try {
      return Files.toString(file, Charsets.UTF_8);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  public String absolutePath() {
    return file.getAbsolutePath();
  }
  
  /**
   * The caller owns the returned stream and must close it.
   */
  public InputStream openStream() throws IOException {
    return Files.asByteSource(file).openBufferedStream();
  }
  
  public void write(byte[] bytes) throws IOException {
    Files.write(bytes, file);
  }
  
  /**
   * Reads the stream to its end into one byte array before writing, so the whole content sits in
   * memory; the stream is left open.
   */
  public void write(InputStream stream) throws IOException {
    byte[] bytes = ByteStreams.toByteArray(stream);
    write(bytes);
  }

}
