/*
 * Wraps a Directory so scripts can reach subdirectories and files by name, each result wrapped
 * again as FsDirectory or FsFile; equality for tests compares only the wrapped Directory.
 */
package br.com.solmerix.rio.core.fs;

import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.testing.Testables;

import java.io.File;

/**
 * Provides access to the File System.
 *
 */
@RioType
public class FsDirectory implements Testable<FsDirectory> {
  
  private final Directory directory;
  
  private FsDirectory(Directory directory) {
    this.directory = directory;
  }

  /**
   * Package-private, so instances come only from code in this package, such as
   * FileSystem.workingDir and dirAt.
   */
  static FsDirectory wrap(Directory directory) {
    return new FsDirectory(directory);
  }
  
  @Override
  public boolean isEqual(FsDirectory that) {
    return Testables.isEqualHelper()
        .equal(directory, that.directory)
        .result();
  }
  
  public String absolutePath() {
    return directory.getAbsolutePath();
  }
  
  @RioMethod
  public FsDirectory dirAt(String name) {
    Directory dir = directory.dirAt(name);
    return wrap(dir);
  }

  @RioMethod
  public FsFile fileAt(String name) {
    File file = directory.fileAt(name);
    return FsFile.wrap(file);
  }

}
