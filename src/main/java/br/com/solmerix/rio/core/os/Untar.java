package br.com.solmerix.rio.core.os;

import java.io.File;

/**
 * Outcome of extracting a tar archive; stdout lists the extracted names.
 */
public class Untar extends ProcResult {

  Untar(ProcStdout std) {
    super(std);
  }

  public static UntarFile file(File file) {
    return new UntarFile(file);
  }

}
