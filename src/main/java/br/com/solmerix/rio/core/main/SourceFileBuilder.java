/*
 * Staged builder for SourceFile: input first, then file, then build.
 */
package br.com.solmerix.rio.core.main;

import java.io.File;

interface SourceFileBuilder {

  SourceFileBuilderInput input(String input);
  
  interface SourceFileBuilderFile {
    SourceFile build();
  }
  
  interface SourceFileBuilderInput {
    SourceFileBuilderFile file(File file);
  }
  
}
