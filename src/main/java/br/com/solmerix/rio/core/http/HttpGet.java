/*
 * Two-step fluent contract for a GET: url fixes the address and returns the stage whose saveTo
 * performs the download into a directory.
 */
package br.com.solmerix.rio.core.http;

import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.rio.core.fs.FsDirectory;
import br.com.solmerix.rio.core.fs.FsFile;

/**
 * GET Method.
 *
 */
@RioType
public interface HttpGet {

  @RioMethod
  HttpGetUrl url(String url);
  
  @RioType
  interface HttpGetUrl {
    
    @RioMethod
    FsFile saveTo(FsDirectory dir);
    
  }

}
