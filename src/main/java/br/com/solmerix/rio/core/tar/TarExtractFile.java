/*
 * Fluent steps for extracting an archive: gunzip() returns the stage whose toDir runs the
 * extraction, so callers pass through gunzip before toDir.
 */
package br.com.solmerix.rio.core.tar;

import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.rio.core.fs.FsDirectory;

@RioType
public interface TarExtractFile {
  
  @RioType
  public interface TarExtractFileGunzip {
    @RioMethod
    void toDir(FsDirectory dir);
  }
  
  @RioMethod
  TarExtractFileGunzip gunzip();
  
}
