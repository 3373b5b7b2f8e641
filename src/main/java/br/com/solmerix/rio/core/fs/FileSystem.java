/*
 * Hands scripts directories below one fixed base under the user's home, wrapped as FsDirectory,
 * and wraps plain files as FsFile.
 */
package br.com.solmerix.rio.core.fs;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

/**
 * Provides access to the File System.
 *
 */
@RioType
public class FileSystem implements RioComponent {
  
  static final Directory WORKING_DIR = Directory.USER_HOME.dirAt("/.rio/var");
  
  @Inject
  FileSystem() {
  }

  @RioMethod
  public FsDirectory workingDir(String name) {
    Directory directory = WORKING_DIR.dirAt(name);
    // Runs on every call before wrapping, so a repeated name runs deleteContents again on the same
    // directory.
    directory.deleteContents();
    return FsDirectory.wrap(directory);
  }
  
  public FsFile wrap(File file) {
    return FsFile.wrap(file);
  }

}
